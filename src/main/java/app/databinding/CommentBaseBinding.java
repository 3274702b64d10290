/*
 * Holds the fourteen views of the comment list screen: three constraint containers, an edit text,
 * a submit label, an avatar, a reply label, two lists, a loading indicator, a toolbar, back and
 * navigate controls, and a title. It declares no bindable variables. A subclass resolves each view
 * and passes it to the protected constructor, which stores it in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the comment list screen (fragment_comment_list); the concrete binding finds the views and fills them in.
 */
public abstract class CommentBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cnsComment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cnsCommentContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    /**
     * An ImageButton, while btnBack is an AppCompatImageView. The two have different types, so
     * their constructor arguments cannot be swapped unnoticed.
     */
    @NonNull
    public final android.widget.ImageButton btnNavigate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnBack;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvComments;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTemplate;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtReplyUser;
    /**
     * Typed as TextView despite its name, so only TextView methods are available on it without a
     * cast.
     */
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Three ConstraintLayout parameters, two RecyclerViews and three TextViews share types.
     * Passing them in the wrong order compiles but leaves, say, rvComments holding the view meant
     * for rvTemplate.
     */
    protected CommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cnsComment
        , androidx.constraintlayout.widget.ConstraintLayout cnsCommentContainer
        , androidx.appcompat.widget.AppCompatEditText editText
        , android.widget.ImageButton btnNavigate
        , androidx.appcompat.widget.AppCompatImageView btnBack
        , com.google.android.material.imageview.ShapeableImageView imgAvatar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar loadingView
        , androidx.recyclerview.widget.RecyclerView rvComments
        , androidx.recyclerview.widget.RecyclerView rvTemplate
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView txtReplyUser
        , android.widget.TextView btnSubmit
        , android.widget.TextView txtTitle
    ) {
        // Must precede the field assignments, as Java requires. It forwards _localFieldCount so
        // ViewDataBinding can size its observed-field table.
        super(_bindingComponent, _root, _localFieldCount);
        this.cnsComment = cnsComment;
        this.cnsCommentContainer = cnsCommentContainer;
        this.editText = editText;
        this.btnNavigate = btnNavigate;
        this.btnBack = btnBack;
        this.imgAvatar = imgAvatar;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.rvComments = rvComments;
        this.rvTemplate = rvTemplate;
        this.toolbar = toolbar;
        this.txtReplyUser = txtReplyUser;
        this.btnSubmit = btnSubmit;
        this.txtTitle = txtTitle;
    }
}
