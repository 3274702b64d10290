/*
 * Abstract base for the input dialog binding. It keeps the no and ok buttons, the text field with
 * its input layout, and the message, resend and title text views as public final fields for the
 * concrete binding to supply. There are no bindable variables, so every change to the dialog goes
 * straight through these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the input dialog (dialog_input); the concrete binding finds the views and fills them in.
 */
public abstract class LoginFormBinding2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNo;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnOk;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout input;
    @NonNull
    public final android.widget.TextView txtMessage;
    @NonNull
    public final android.widget.TextView txtResend;
    @NonNull
    public final android.widget.TextView txtTitle;

    protected LoginFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnNo
        , com.google.android.material.button.MaterialButton btnOk
        , com.google.android.material.textfield.TextInputEditText edt
        , com.google.android.material.textfield.TextInputLayout input
        , android.widget.TextView txtMessage
        , android.widget.TextView txtResend
        , android.widget.TextView txtTitle
    ) {
        // The views are stored only after super has set up the root and local field count. The
        // fields are final and are fixed once this constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnOk = btnOk;
        this.edt = edt;
        this.input = input;
        this.txtMessage = txtMessage;
        this.txtResend = txtResend;
        this.txtTitle = txtTitle;
    }
}
