/*
 * Abstract base for the login page binding. It keeps the six views found by the concrete binding
 * and four bindable values, and leaves every setter abstract so the subclass can mark its own
 * dirty bits and schedule a rebind. Each getter returns only the last stored field and reads no
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the login page (layout_login_activity_dynamic); the concrete binding finds the views and fills them in.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.ImageView imgLogoCircle;
    /**
     * This field holds the binding of the included login form, not a plain view, so the form's
     * state is changed through that binding's own setters.
     */
    @NonNull
    public final FormBinding layoutFlipper;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout lytWrapper;
    @NonNull
    public final android.widget.TextView txtDescription;

    /**
     * The subclass setters write these fields. A getter called before any setter returns the Java
     * default: false for the booleans and null for the strings.
     */
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected String mErrorText;
    @Bindable
    protected String mQuery;

    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgLogo
        , android.widget.ImageView imgLogoCircle
        , FormBinding layoutFlipper
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout lytWrapper
        , android.widget.TextView txtDescription
    ) {
        // The super call must come first. The view fields are stored only after it returns, and
        // each one is final, so the set of views stays fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.imgLogoCircle = imgLogoCircle;
        this.layoutFlipper = layoutFlipper;
        this.rootLayout = rootLayout;
        this.lytWrapper = lytWrapper;
        this.txtDescription = txtDescription;
    }

    public abstract void setLoading(@Nullable boolean loading);

    @Nullable
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setVisible(@Nullable boolean visible);

    @Nullable
    public boolean getVisible() {
        return mVisible;
    }

    public abstract void setErrorText(@Nullable String errorText);

    @Nullable
    public String getErrorText() {
        return mErrorText;
    }

    public abstract void setQuery(@Nullable String query);

    @Nullable
    public String getQuery() {
        return mQuery;
    }
}
