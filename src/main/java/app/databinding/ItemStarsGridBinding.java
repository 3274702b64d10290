/*
 * Declares an actor cell's avatar, root and name views together with its StartListItem variable. A
 * concrete subclass locates the views and implements setVm, while getVm returns whatever was
 * stored in mVm.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of an actor cell (item_stars_grid); the concrete binding finds the views and fills them in.
 */
public abstract class ItemStarsGridBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    /**
     * Typed as a plain View, so it can be any view class in the layout.
     */
    @NonNull
    public final android.view.View layoutRoot;
    @NonNull
    public final android.widget.TextView txtName;

    /**
     * Bindable lets a subclass report changes to this property to observers.
     */
    @Bindable
    protected org.sollador.android.model.response.content.StartListItem mVm;

    /**
     * The views are stored exactly as passed; the subclass decides which found view goes into each
     * parameter.
     */
    protected ItemStarsGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.view.View layoutRoot
        , android.widget.TextView txtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutRoot = layoutRoot;
        this.txtName = txtName;
    }

    public abstract void setVm(@Nullable org.sollador.android.model.response.content.StartListItem vm);

    @Nullable
    public org.sollador.android.model.response.content.StartListItem getVm() {
        // Null until a subclass stores a value through setVm.
        return mVm;
    }
}
