/*
 * Declares the views and the one data variable of a feed comment row for a concrete binding
 * subclass to fill in. The subclass looks the views up and passes them to the constructor in its
 * fixed parameter order. It also implements setComment, while getComment only reads back mComment.
 * Callers reach the views through the public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a feed comment row (item_feed_comment_item); the concrete binding finds the views and fills them in.
 */
public abstract class CommentItemBindingBase extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null: it is fixed once in the constructor, and the
     * subclass must find each one in the layout.
     */
    @NonNull
    public final android.widget.ImageView btnDislike;
    @NonNull
    public final android.widget.ImageView btnLike;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnMoreReplies;
    @NonNull
    public final android.widget.TextView btnReply;
    @NonNull
    public final android.widget.ImageView btnReport;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgAvatar;
    /**
     * A nested binding for an included layout rather than a plain view, so its own views are
     * reached through this object.
     */
    @NonNull
    public final SpoilCommentLayoutBinding layoutSpoilComment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerConstraint;
    @NonNull
    public final android.widget.ProgressBar pbLoadMoreReplies;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReplies;
    @NonNull
    public final android.widget.TextView txtBody;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView dislikeCountText;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.TextView txtReplyCount;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.view.View vDivider;
    @NonNull
    public final android.widget.FrameLayout view12;

    @Bindable
    protected org.sollador.android.model.response.CommentResponse mComment;

    /**
     * Parameters are assigned to fields one-for-one in this order, so a subclass that swaps two
     * arguments of the same type, such as two of the TextViews, puts them in the wrong fields with
     * no error. _localFieldCount is the number of observable fields the subclass tracks and goes
     * straight to ViewDataBinding.
     */
    protected CommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnDislike
        , android.widget.ImageView btnLike
        , com.google.android.material.button.MaterialButton btnMoreReplies
        , android.widget.TextView btnReply
        , android.widget.ImageView btnReport
        , com.google.android.material.imageview.ShapeableImageView imgAvatar
        , SpoilCommentLayoutBinding layoutSpoilComment
        , androidx.constraintlayout.widget.ConstraintLayout containerConstraint
        , android.widget.ProgressBar pbLoadMoreReplies
        , androidx.recyclerview.widget.RecyclerView rvReplies
        , android.widget.TextView txtBody
        , android.widget.TextView dateText
        , android.widget.TextView dislikeCountText
        , android.widget.TextView likeCountText
        , android.widget.TextView txtReplyCount
        , android.widget.TextView txtName
        , android.view.View vDivider
        , android.widget.FrameLayout view12
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDislike = btnDislike;
        this.btnLike = btnLike;
        this.btnMoreReplies = btnMoreReplies;
        this.btnReply = btnReply;
        this.btnReport = btnReport;
        this.imgAvatar = imgAvatar;
        this.layoutSpoilComment = layoutSpoilComment;
        this.containerConstraint = containerConstraint;
        this.pbLoadMoreReplies = pbLoadMoreReplies;
        this.rvReplies = rvReplies;
        this.txtBody = txtBody;
        this.dateText = dateText;
        this.dislikeCountText = dislikeCountText;
        this.likeCountText = likeCountText;
        this.txtReplyCount = txtReplyCount;
        this.txtName = txtName;
        this.vDivider = vDivider;
        this.view12 = view12;
    }

    /**
     * Left to the concrete binding, which decides which views the comment fills and when.
     * getComment below only reads back mComment.
     */
    public abstract void setComment(@Nullable org.sollador.android.model.response.CommentResponse comment);

    @Nullable
    public org.sollador.android.model.response.CommentResponse getComment() {
        return mComment;
    }
}
