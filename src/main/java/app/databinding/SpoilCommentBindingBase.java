/*
 * Holds the views of a comment row and one bindable CommentResponse, mComment, for a subclass to
 * fill. Besides ten views it carries spoilLayout, a SpoilCommentLayoutBinding for an included
 * layout, so the include's views are reached through that object. getComment returns mComment as
 * it stands, which is null until it is assigned. setComment is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a comment reply row (item_content_details_comment_reply); the concrete binding finds the views and fills them in.
 */
public abstract class SpoilCommentBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView dislikeIcon;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnReply;
    @NonNull
    public final android.widget.ImageView btnSpoilReplay;
    /**
     * This is a binding, not a view. It belongs to an included layout and is handed in by the
     * subclass in the same way as the views.
     */
    @NonNull
    public final SpoilCommentLayoutBinding spoilLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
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

    @Bindable
    protected org.sollador.android.model.response.CommentResponse mComment;

    protected SpoilCommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dislikeIcon
        , android.widget.ImageView likeIcon
        , com.google.android.material.button.MaterialButton btnReply
        , android.widget.ImageView btnSpoilReplay
        , SpoilCommentLayoutBinding spoilLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView commentText
        , android.widget.TextView dateText
        , android.widget.TextView dislikeCountText
        , android.widget.TextView likeCountText
        , android.widget.TextView titleText
    ) {
        // Stores the eleven arguments in parameter order. Several TextViews and ImageViews share a
        // type, so a reordered argument list compiles but swaps views, such as likeCountText with
        // dislikeCountText.
        super(_bindingComponent, _root, _localFieldCount);
        this.dislikeIcon = dislikeIcon;
        this.likeIcon = likeIcon;
        this.btnReply = btnReply;
        this.btnSpoilReplay = btnSpoilReplay;
        this.spoilLayout = spoilLayout;
        this.rootLayout = rootLayout;
        this.commentText = commentText;
        this.dateText = dateText;
        this.dislikeCountText = dislikeCountText;
        this.likeCountText = likeCountText;
        this.titleText = titleText;
    }

    public abstract void setComment(@Nullable org.sollador.android.model.response.CommentResponse comment);

    @Nullable
    public org.sollador.android.model.response.CommentResponse getComment() {
        return mComment;
    }
}
