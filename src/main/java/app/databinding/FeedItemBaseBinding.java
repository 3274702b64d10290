/*
 * Holds the views of a feed row as public final fields together with one bindable property,
 * feedItem. A subclass finds the views and stores them through the constructor. It also implements
 * setFeedItem, and executeBindings fills the row from that item. getFeedItem returns whatever was
 * last stored in the protected field, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a feed row (item_feed); the concrete binding finds the views and fills them in.
 */
public abstract class FeedItemBaseBinding extends ViewDataBinding {
    /**
     * The profile picture is a ShapeableImageView rather than a plain ImageView, so its shape can
     * be set on the view itself.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgProfile;
    @NonNull
    public final android.widget.ImageView imgComments;
    @NonNull
    public final android.widget.ImageView imgCover;
    @NonNull
    public final android.widget.ImageView imgFollow;
    @NonNull
    public final android.widget.ImageView imgLike;
    @NonNull
    public final android.widget.ImageView imgMore;
    @NonNull
    public final android.widget.ImageView imgSaveToList;
    @NonNull
    public final android.widget.ImageView imgShare;
    @NonNull
    public final android.widget.ImageView ivDubed;
    @NonNull
    public final android.widget.LinearLayout layoutComments;
    /**
     * The row's root ConstraintLayout, kept alongside its children.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView txtComment;
    /**
     * txtComments and txtComment are two separate text views with different ids.
     */
    @NonNull
    public final android.widget.TextView txtComments;
    @NonNull
    public final android.widget.TextView txtDescription;
    @NonNull
    public final android.widget.TextView itemTitleText;

    @Bindable
    protected org.sollador.android.model.response.feed.FeedItem feedItem;

    protected FeedItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView imgProfile
        , android.widget.ImageView imgComments
        , android.widget.ImageView imgCover
        , android.widget.ImageView imgFollow
        , android.widget.ImageView imgLike
        , android.widget.ImageView imgMore
        , android.widget.ImageView imgSaveToList
        , android.widget.ImageView imgShare
        , android.widget.ImageView ivDubed
        , android.widget.LinearLayout layoutComments
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView txtComment
        , android.widget.TextView txtComments
        , android.widget.TextView txtDescription
        , android.widget.TextView itemTitleText
    ) {
        // The base binding is set up first, then the fifteen views are stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.imgComments = imgComments;
        this.imgCover = imgCover;
        this.imgFollow = imgFollow;
        this.imgLike = imgLike;
        this.imgMore = imgMore;
        this.imgSaveToList = imgSaveToList;
        this.imgShare = imgShare;
        this.ivDubed = ivDubed;
        this.layoutComments = layoutComments;
        this.container = container;
        this.txtComment = txtComment;
        this.txtComments = txtComments;
        this.txtDescription = txtDescription;
        this.itemTitleText = itemTitleText;
    }

    /**
     * Each concrete row binding implements this. A caller sets a new item here, and its values
     * reach the views on the next binding pass.
     */
    public abstract void setFeedItem(@Nullable org.sollador.android.model.response.feed.FeedItem feedItem);

    @Nullable
    public org.sollador.android.model.response.feed.FeedItem getFeedItem() {
        // Returns the stored item, or null if none has been set.
        return feedItem;
    }
}
