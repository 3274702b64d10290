/*
 * Holds direct references to the views of one comment row, including a nested reply-layout binding
 * and a replies list, plus a bindable comment model. A subclass passes each view to the
 * constructor, which stores it in a final field. The references are therefore fixed for the
 * binding's lifetime, and no view needs to be looked up by id later.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.sollador.android.model.response.CommentResponse;

public abstract class CommentItemBinding4 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected CommentResponse mComment;
    @NonNull
    public final ImageView imgReply;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final MaterialButton btnDislike;
    @NonNull
    public final MaterialButton btnLike;
    @NonNull
    public final SpoilCommentLayoutBinding replyLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView repliesList;
    @NonNull
    public final TextView textAuthor;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textBody;
    @NonNull
    public final TextView textDislikes;
    @NonNull
    public final TextView textLikes;
    @NonNull
    public final View divider;

    public CommentItemBinding4(Object bindingComponent, View root, int localFieldCount
            , ImageView imgReply
            , ImageView imgUser
            , MaterialButton btnDislike
            , MaterialButton btnLike
            , SpoilCommentLayoutBinding replyLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , ProgressBar progress
            , RecyclerView repliesList
            , TextView textAuthor
            , TextView textDate
            , TextView textBody
            , TextView textDislikes
            , TextView textLikes
            , View divider
    ) {
        // The base constructor runs first, and localFieldCount tells it how many observed fields
        // this binding tracks. Every final view field below must then be assigned exactly once, so
        // adding a view means adding both a constructor parameter and an assignment.
        super(bindingComponent, root, localFieldCount);
        this.imgReply = imgReply;
        this.imgUser = imgUser;
        this.btnDislike = btnDislike;
        this.replyLayout = replyLayout;
        this.rootLayout = rootLayout;
        this.btnLike = btnLike;
        this.progress = progress;
        this.repliesList = repliesList;
        this.textAuthor = textAuthor;
        this.textBody = textBody;
        this.textDate = textDate;
        this.textDislikes = textDislikes;
        this.textLikes = textLikes;
        this.divider = divider;
    }

    public CommentResponse getComment() {
        return mComment;
    }
}
