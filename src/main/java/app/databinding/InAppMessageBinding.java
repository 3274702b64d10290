/*
 * Declares the fifteen views of the in-app message dialog as public final fields so callers can
 * reach them directly after inflation. A concrete subclass locates the views and passes them to
 * the constructor, which stores each one; no variables are declared, so all data reaches the views
 * through calls on these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the in-app message dialog (dialog_in_app_message); the concrete binding finds the views and fills them in.
 */
public abstract class InAppMessageBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;
    @NonNull
    public final androidx.cardview.widget.CardView cvRoot;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * they can be shown or hidden as one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group layoutTimer;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.ImageView imgBanner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView txtBody;
    @NonNull
    public final android.widget.TextView txtHours;
    @NonNull
    public final android.widget.TextView txtMinutes;
    @NonNull
    public final android.widget.TextView txtSeconds;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.TextView txtHeader;

    /**
     * Arguments are positional and several share a type, such as the six TextViews, so a subclass
     * that passes them out of order still compiles but fills the wrong fields.
     */
    protected InAppMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnAction
        , androidx.cardview.widget.CardView cvRoot
        , android.view.View divider1
        , android.view.View divider2
        , androidx.constraintlayout.widget.Group layoutTimer
        , android.widget.ImageView btnClose
        , android.widget.ImageView imgBanner
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , android.widget.ProgressBar progressBar
        , android.widget.TextView txtBody
        , android.widget.TextView txtHours
        , android.widget.TextView txtMinutes
        , android.widget.TextView txtSeconds
        , android.widget.TextView txtTitle
        , android.widget.TextView txtHeader
    ) {
        // The @NonNull marks are not checked here; each argument is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.cvRoot = cvRoot;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.layoutTimer = layoutTimer;
        this.btnClose = btnClose;
        this.imgBanner = imgBanner;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.txtBody = txtBody;
        this.txtHours = txtHours;
        this.txtMinutes = txtMinutes;
        this.txtSeconds = txtSeconds;
        this.txtTitle = txtTitle;
        this.txtHeader = txtHeader;
    }
}
