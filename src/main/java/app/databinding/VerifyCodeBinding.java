/*
 * Declares the abstract binding for a code-verification card with an input field, a submit button,
 * a progress bar and a message text. Subclasses supply these views to the constructor, which
 * stores each in a public final field for direct access; no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardRoot;

    @NonNull
    public final android.widget.EditText inputCode;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView txtMessage;

    /**
     * Views are stored as given, in the order submit button, card, input, progress bar and
     * message.
     */
    public VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton btnSubmit,
        com.google.android.material.card.MaterialCardView cardRoot,
        android.widget.EditText inputCode,
        android.widget.ProgressBar progressBar,
        android.widget.TextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cardRoot = cardRoot;
        this.inputCode = inputCode;
        this.progressBar = progressBar;
        this.txtMessage = txtMessage;
    }
}
