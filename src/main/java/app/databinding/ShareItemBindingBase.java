/*
 * Holds five views of an item layout and one bindable string, mImageUrl, for a subclass to fill.
 * getImageUrl returns whatever mImageUrl holds, which stays null until something assigns it.
 * Writing the field is left to the subclass's setImageUrl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of an available-now item with details (item_first_page_available_now_with_detail); the concrete binding finds the views and fills them in.
 */
public abstract class ShareItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.ImageView ivFav;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView txtTitle;

    @Bindable
    protected String mImageUrl;

    protected ShareItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView shareImage
        , android.widget.ImageView ivFav
        , android.widget.ImageView ivShare
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareImage = shareImage;
        this.ivFav = ivFav;
        this.ivShare = ivShare;
        this.rootLayout = rootLayout;
        this.txtTitle = txtTitle;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
}
