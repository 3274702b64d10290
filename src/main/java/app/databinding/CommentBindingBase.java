/*
 * Exposes the fourteen views of a comment row and one nested SpoilCommentLayoutBinding, plus a
 * bindable CommentResponse. The views include like and dislike icons with their counts, two reply
 * buttons, a spoiler button, and a replies RecyclerView with a load-more progress bar. The
 * constructor stores each reference once. The comment itself sits in the protected commentResponse
 * field. setComment is left to a subclass to fill it, and getComment returns it as is.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a comment row of the content details (item_content_details_comment); the concrete binding finds the views and fills them in.
 */
public abstract class CommentBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView dislikeIcon;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final com.google.android.material.button.MaterialButton replyButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReply;
    @NonNull
    public final android.widget.ImageView btnSpoil;
    /**
     * A binding for an included layout rather than a view. Its own fields give access to the views
     * inside that layout.
     */
    @NonNull
    public final SpoilCommentLayoutBinding spoilCommentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar pbLoadMoreReplies;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReplies;
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView dislikeCountText;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View vDivider;

    /**
     * Named commentResponse while the accessors are setComment/getComment. An implementation of
     * setComment must assign this field for getComment to return it.
     */
    @Bindable
    protected org.sollador.android.model.response.CommentResponse commentResponse;

    /**
     * Neighbours of the same type can be passed in the wrong order without a compile error. These
     * include dislikeIcon/likeIcon, replyButton/btnReply, and the five TextViews from commentText
     * to titleText. Arguments must follow this exact order.
     */
    protected CommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dislikeIcon
        , android.widget.ImageView likeIcon
        , com.google.android.material.button.MaterialButton replyButton
        , com.google.android.material.button.MaterialButton btnReply
        , android.widget.ImageView btnSpoil
        , SpoilCommentLayoutBinding spoilCommentLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar pbLoadMoreReplies
        , androidx.recyclerview.widget.RecyclerView rvReplies
        , android.widget.TextView commentText
        , android.widget.TextView dateText
        , android.widget.TextView dislikeCountText
        , android.widget.TextView likeCountText
        , android.widget.TextView titleText
        , android.view.View vDivider
    ) {
        // _localFieldCount is forwarded so ViewDataBinding can size its observed-field table. The
        // subclass, not this class, chooses the number.
        super(_bindingComponent, _root, _localFieldCount);
        this.dislikeIcon = dislikeIcon;
        this.likeIcon = likeIcon;
        this.replyButton = replyButton;
        this.btnReply = btnReply;
        this.btnSpoil = btnSpoil;
        this.spoilCommentLayout = spoilCommentLayout;
        this.rootLayout = rootLayout;
        this.pbLoadMoreReplies = pbLoadMoreReplies;
        this.rvReplies = rvReplies;
        this.commentText = commentText;
        this.dateText = dateText;
        this.dislikeCountText = dislikeCountText;
        this.likeCountText = likeCountText;
        this.titleText = titleText;
        this.vDivider = vDivider;
    }

    public abstract void setComment(@Nullable org.sollador.android.model.response.CommentResponse comment);

    @Nullable
    public org.sollador.android.model.response.CommentResponse getComment() {
        return commentResponse;
    }
}
