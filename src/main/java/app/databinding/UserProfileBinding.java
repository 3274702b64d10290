/*
 * Declares the abstract binding for a user profile layout. It holds next and previous buttons, an
 * avatar, a progress bar, two frames, a container and two included bindings, one of them an
 * ActionButtonsBinding. It also carries three bindable values: a User, an expanded flag and a
 * title. Their getters read the protected fields directly, and subclasses must implement their
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.core.model.User;

public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnPrevious;

    @NonNull
    public final android.widget.ImageView imgAvatar;

    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * An included layout's binding; its buttons and texts are reached through this field rather
     * than directly.
     */
    @NonNull
    public final ActionButtonsBinding actionButtons;

    @NonNull
    public final UserProfileBinding2 overlay;

    @NonNull
    public final android.widget.FrameLayout frameTop;

    @NonNull
    public final android.widget.FrameLayout frameBottom;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Null until a subclass's setUser stores a value; getUser returns the field as stored.
     */
    @Bindable
    protected User user;

    @Bindable
    protected Boolean expanded;

    @Bindable
    protected String title;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the views and included
     * bindings unchanged in the fields of the same name.
     */
    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnNext,
        com.google.android.material.button.MaterialButton btnPrevious,
        android.widget.ImageView imgAvatar,
        android.widget.LinearLayout container,
        ActionButtonsBinding actionButtons,
        UserProfileBinding2 overlay,
        android.widget.FrameLayout frameTop,
        android.widget.FrameLayout frameBottom,
        android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.imgAvatar = imgAvatar;
        this.container = container;
        this.actionButtons = actionButtons;
        this.overlay = overlay;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.progressBar = progressBar;
    }

    /**
     * Abstract, so the value getUser returns depends entirely on what the subclass's
     * implementation stores.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public User getUser() {
        return user;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
