/*
 * Holds final references to the views of a form, plus three bindable values: checked, visible and
 * errorText. The views are login and register buttons, two progress buttons, primary and secondary
 * buttons, a checkbox, email and password inputs, containers and text views. The constructor
 * passes the root and local field count to ViewDataBinding and stores each view once. The three
 * setters are abstract, so a subclass decides how a change is stored and rebound. The getters read
 * back the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton loginButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton registerButton;
    /**
     * The two progress buttons are of the project's ProgressiveButton type, separate from the
     * plain MaterialButton fields around them.
     */
    @NonNull
    public final org.sollador.android.core.util.progresshandler.ProgressiveButton primaryProgressButton;
    @NonNull
    public final org.sollador.android.core.util.progresshandler.ProgressiveButton secondaryProgressButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final android.widget.CheckBox rememberCheckBox;
    /**
     * emailInput is an AppCompatEditText while passwordInput is a plain EditText. Since
     * AppCompatEditText extends EditText, both offer the same text-editing calls.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText emailInput;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.FrameLayout progressFrame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionsLayout;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.LinearLayout linkContainer;
    @NonNull
    public final android.widget.LinearLayout footerContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * Primitive bindable fields read false until the subclass's setter writes them.
     */
    @Bindable
    protected boolean checked;
    @Bindable
    protected boolean visible;
    /**
     * errorText is null until set, and getErrorText returns that null as is.
     */
    @Bindable
    protected String errorText;

    /**
     * Several parameters share a type, such as the six button-like fields and the two
     * ConstraintLayouts. Callers must keep this order, or fields end up pointing at the wrong
     * views without any compile error.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton loginButton
        , com.google.android.material.button.MaterialButton registerButton
        , org.sollador.android.core.util.progresshandler.ProgressiveButton primaryProgressButton
        , org.sollador.android.core.util.progresshandler.ProgressiveButton secondaryProgressButton
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , android.widget.CheckBox rememberCheckBox
        , androidx.appcompat.widget.AppCompatEditText emailInput
        , android.widget.EditText passwordInput
        , android.widget.FrameLayout progressFrame
        , androidx.constraintlayout.widget.ConstraintLayout formContainer
        , androidx.constraintlayout.widget.ConstraintLayout buttonContainer
        , androidx.appcompat.widget.LinearLayoutCompat actionsLayout
        , android.widget.TextView headerText
        , android.widget.LinearLayout linkContainer
        , android.widget.LinearLayout footerContainer
        , androidx.appcompat.widget.AppCompatTextView footerText
        , android.widget.TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.primaryProgressButton = primaryProgressButton;
        this.secondaryProgressButton = secondaryProgressButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rememberCheckBox = rememberCheckBox;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.progressFrame = progressFrame;
        this.formContainer = formContainer;
        this.buttonContainer = buttonContainer;
        this.actionsLayout = actionsLayout;
        this.headerText = headerText;
        this.linkContainer = linkContainer;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.hintText = hintText;
    }

    /**
     * Abstract, so the implementing binding stores the flag and triggers its own refresh.
     */
    public abstract void setChecked(boolean checked);

    /**
     * isChecked and getChecked both return the same field, so either accessor gives the value last
     * stored through setChecked.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * The subclass implements this and writes the visible field that getVisible returns.
     */
    public abstract void setVisible(boolean visible);

    /**
     * A null argument is allowed here and is passed on to the subclass's handling.
     */
    public abstract void setErrorText(@Nullable String errorText);

    public boolean getChecked() {
        return checked;
    }

    /**
     * Reads back the last value the subclass stored through setVisible, false if none was stored.
     */
    public boolean getVisible() {
        return visible;
    }

    @Nullable
    public String getErrorText() {
        return errorText;
    }
}
