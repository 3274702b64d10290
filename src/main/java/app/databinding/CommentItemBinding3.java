/*
 * Binds one comment row from a CommentResponse, filling the title, body, date, like and dislike
 * counts and icons. It shows the reply button only when the comment has more than one reply. It
 * also owns an included spoil-comment layout, observed as local field 0; invalidation, pending
 * state, execution and the lifecycle owner are forwarded to it from here. Dirty bits are 0x1 for
 * the included layout, 0x2 for the comment and 0x4 for a full invalidation. executeBindings
 * snapshots and clears them under the lock and writes this row's views only when bit 0x2 or 0x4 is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

import app.adapter.BindingAdapters;

import org.sollador.android.model.response.CommentResponse;

public class CommentItemBinding3 extends CommentBindingBase {

    /**
     * Declares 15 binding slots; slot 0, the root, is the one that contains the include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the layout_spoil_comment include inside slot 0 to slot 9, so bindings[9] arrives as
        // a SpoilCommentLayoutBinding.
        sIncludes.setIncludes(
                0, new String[]{"layout_spoil_comment"}, new int[]{9}, new int[]{
                        R.layout.layout_spoil_comment});
        // Views found by id take slots 10 to 14; they are passed to the parent, but
        // executeBindings does not write to them.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 10);
        sViewsWithIds.put(R.id.btn_spoil, 11);
        sViewsWithIds.put(R.id.btn_reply, 12);
        sViewsWithIds.put(R.id.rv_replies, 13);
        sViewsWithIds.put(R.id.pb_load_more_replies, 14);
    }

    /**
     * The initial -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public CommentItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 matches the slot count declared for sIncludes, so mapBindings fills
        // bindings[0] to bindings[14].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included spoil layout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[12]
                , (ImageView) bindings[11]
                , (SpoilCommentLayoutBinding) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[14]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[10]);
        this.dislikeIcon.setTag(null);
        this.likeIcon.setTag(null);
        this.replyButton.setTag(null);
        // Links the included spoil layout to this binding as its container.
        setContainedBinding(this.spoilCommentLayout);
        this.rootLayout.setTag(null);
        this.commentText.setTag(null);
        this.dateText.setTag(null);
        this.dislikeCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces every view write in the next executeBindings. The included layout is
            // invalidated too, so its own bindings rerun.
            mDirtyFlags = 4L;
        }
        this.spoilCommentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it as part of this binding.
        if (spoilCommentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is handled, and the value must be a CommentResponse or null. Any
        // other id returns false without changes.
        if (30 == variableId) {
            setComment((CommentResponse) variable);
        }
		else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable CommentResponse Comment) {
        this.commentResponse = Comment;
        synchronized (this) {
            // Bit 0x2 marks the comment as changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included spoil layout, the only observed field; any other id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSpoilCommentLayout((SpoilCommentLayoutBinding) object, fieldId);
    }

    // Marks the included spoil layout as dirty when any of its properties change
    public final boolean onChangeSpoilCommentLayout(SpoilCommentLayoutBinding spoilCommentLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id returns false and
        // leaves the flags unchanged. Bit 0x1 alone does not refresh this row's views, only the
        // included layout through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock so that a setComment during the bind
        // raises a new bit instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentTitle = null;
        CommentResponse comment = this.commentResponse;
        String commentDislikeCntStr = null;
        String commentComment = null;
        String commentDate = null;
        int visibility = 0;
        java.lang.Integer commentRepliesCount = null;
        int commentDislikeStatusImage = 0;
        String commentLikeCountStr = null;
        int commentLikeStatusImage = 0;

        // Values are computed only when bit 0x2 (comment) or 0x4 (full invalidation) is set; a
        // change in the included layout alone skips this block.
        if ((dirtyFlags & 6L) != 0) {


                // Each getter runs once per pass and only for a non-null comment. A null comment
                // leaves every value at its default, so the texts are set to null and the image
                // resources to 0.
                if (comment != null) {
                    // read comment.title
                    commentTitle = comment.getTitle();
                    // read comment.dislikeCountStr
                    commentDislikeCntStr = comment.getDisLikeCountStr();
                    // read comment.comment
                    commentComment = comment.getComment();
                    // read comment.date
                    commentDate = comment.getDate();
                    // read comment.likeCountStr
                    commentLikeCountStr = comment.getLikeCountStr();
                    // read comment.likeStatusImage
                    commentLikeStatusImage = comment.getLikeStatusImage();
                    // read comment.repliesCount
                    commentRepliesCount = comment.getRepliesCount();
                    // read comment.dislikeStatusImage
                    commentDislikeStatusImage = comment.getDislikeStatusImage();
                }


            // Trimming comes after the null check, so a missing body stays null instead of
            // throwing.
            if (commentComment != null) {
                // read comment.comment.trim()
                commentComment = commentComment.trim();
            }

            // read ViewDataBinding.safeUnbox(comment.repliesCount)
            int commentRepliesCountInt = ViewDataBinding.safeUnbox(commentRepliesCount);
            // read (ViewDataBinding.safeUnbox(comment.repliesCount) > 1)
            boolean commentRepliesCountIntGt1 = (commentRepliesCountInt > 1);
            // repliesCount is unboxed with null treated as 0, and the button shows only above 1: 2
            // gives VISIBLE, while 1, 0 or null gives GONE. Bits 0x10 and 0x8 record the branch
            // taken, on the local snapshot only.
            if((dirtyFlags & 6L) != 0) {
                if(commentRepliesCountIntGt1) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }

            // read (ViewDataBinding.safeUnbox(comment.repliesCount) > 1) ? android.view.View.VISIBLE : android.view.View.GONE
            visibility = ((commentRepliesCountIntGt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the read block, so views are written exactly when their values
        // were just recomputed.
        if ((dirtyFlags & 6L) != 0) {

            // The like and dislike icons take the resource ids the comment supplies, or 0 when the
            // comment is null.
            BindingAdapters.bindImageResource(this.dislikeIcon, commentDislikeStatusImage);
            BindingAdapters.bindImageResource(this.likeIcon, commentLikeStatusImage);

            this.replyButton.setVisibility(visibility);
            // TextViewBindingAdapter.setText compares with the current text before setting it.
            TextViewBindingAdapter.setText(this.commentText, commentComment);
            TextViewBindingAdapter.setText(this.dateText, commentDate);
            TextViewBindingAdapter.setText(this.dislikeCountText, commentDislikeCntStr);
            TextViewBindingAdapter.setText(this.likeCountText, commentLikeCountStr);
            TextViewBindingAdapter.setText(this.titleText, commentTitle);
        }
        // Runs the included layout's pending bindings on every pass, whichever of this binding's
        // bits were set.
        ViewDataBinding.executeBindingsOn(spoilCommentLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner value) {
        // Passes the owner on to the included binding, which keeps its own owner setting that this
        // call would not otherwise reach.
        super.setLifecycleOwner(value);
        this.spoilCommentLayout.setLifecycleOwner(value);
    }

    /* flag mapping
        flag 0 (0x1L): spoilCommentLayout
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
    flag mapping end*/
}
