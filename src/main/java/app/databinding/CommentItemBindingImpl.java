/*
 * Binds a `CommentResponse` to a comment row and treats an included spoil-comment layout as a
 * child binding. `setComment`, or `setVariable` with id 30, stores the comment, sets bit 0x2 and
 * requests a rebind. `invalidateAll` sets 0x4 and invalidates the child as well. A change reported
 * by the child sets 0x1 through `onFieldChange`. `executeBindings` clears the flags. When 0x2 or
 * 0x4 was set, it copies title, date, like and dislike counts, status images and reply count from
 * the comment onto the views. Every pass then ends by running the child. Lifecycle owner and
 * pending state are also passed to or checked on the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.google.android.material.imageview.ShapeableImageView;

import ir.elbevan.app.R;

import app.adapter.BindingAdapters;

import org.sollador.android.model.response.CommentResponse;

public class CommentItemBindingImpl extends CommentItemBindingBase {

    /**
     * Holds the single include of `layout_spoil_comment`, set up in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The view in slot 7 has no id; its visibility tracks whether the comment has replies.
     */
    @NonNull
    public final View mboundView7;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slots 0 to 9 are tagged or included views and slots 10 to 18 come from
        // `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 observes the included child binding, which sits in slot 9 as a
        // `SpoilCommentLayoutBinding`.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (MaterialButton) bindings[17]
                , (TextView) bindings[13]
                , (ImageView) bindings[14]
                , (ShapeableImageView) bindings[11]
                , (SpoilCommentLayoutBinding) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[18]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (View) bindings[10]
                , (FrameLayout) bindings[15]
        );
        this.btnDislike.setTag(null);
        this.btnLike.setTag(null);
        // Makes the included binding report to this one, so its rebinds run through this binding
        // and its changes reach `onFieldChange`.
        setContainedBinding(this.layoutSpoilComment);
        this.containerConstraint.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.dateText.setTag(null);
        this.dislikeCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.txtReplyCount.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside mask 0x6 tested in `executeBindings`, so a full invalidation
            // refreshes every row view.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, otherwise the included views would keep stale values after
        // a full rebind.
        layoutSpoilComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either this binding or the child counts as pending.
        if (layoutSpoilComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the variable id for the comment; other ids return false.
        if (30 == variableId) {
            setComment((CommentResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable CommentResponse comment) {
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so any lifecycle-aware data it observes follows the same
        // lifecycle.
        layoutSpoilComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked object, the included spoil-comment binding; other ids
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeSpoilComment((SpoilCommentLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSpoilComment(SpoilCommentLayoutBinding spoilComment, int fieldId) {
        // Only `fieldId` 0, meaning the whole object changed, marks this binding dirty; any other
        // field id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 lies outside mask 0x6, so a child change updates none of this row's
                // views; the child refreshes its own views through `executeBindingsOn`.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock so a concurrent `setComment` lands in the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentResponse comment = mComment;

        String commentTitle = null;
        String commentDisLikeCountStr = null;
        String commentDate = null;
        String commentLikeCountStr = null;
        int commentLikeStatusImage = 0;
        int commentDislikeStatusImage = 0;
        Integer commentRepliesCount = null;
        int commentRepliesVisibility = 0;
        // With a null comment, all texts stay null, both images stay 0 and the reply count stays
        // null, so the views are cleared and the reply views hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (comment != null) {
                commentTitle = comment.getTitle();
                commentDisLikeCountStr = comment.getDisLikeCountStr();
                commentDate = comment.getDate();
                commentLikeCountStr = comment.getLikeCountStr();
                commentLikeStatusImage = comment.getLikeStatusImage();
                commentRepliesCount = comment.getRepliesCount();
                commentDislikeStatusImage = comment.getDislikeStatusImage();
            }
            // Example: a reply count of 3 gives `hasReplies` true and visibility 0 (VISIBLE); 0 or
            // null unboxes to 0 and gives 8 (GONE).
            boolean hasReplies = ViewDataBinding.safeUnbox(commentRepliesCount) > 0;
            dirtyFlags |= hasReplies ? 0x10L : 0x8L;
            // reply views are shown only when the comment has replies
            commentRepliesVisibility = hasReplies ? 0 : 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image resources go through the app's own `bindImageResource` adapter and may be
            // 0 when there is no comment.
            BindingAdapters.bindImageResource(this.btnDislike, commentDislikeStatusImage);
            BindingAdapters.bindImageResource(this.btnLike, commentLikeStatusImage);
            // The slot-7 view and the reply-count text share one visibility, so they appear and
            // disappear together.
            this.mboundView7.setVisibility(commentRepliesVisibility);
            TextViewBindingAdapter.setText(this.dateText, commentDate);
            TextViewBindingAdapter.setText(this.dislikeCountText, commentDisLikeCountStr);
            TextViewBindingAdapter.setText(this.likeCountText, commentLikeCountStr);
            this.txtReplyCount.setVisibility(commentRepliesVisibility);
            TextViewBindingAdapter.setText(this.txtName, commentTitle);
        }
        // The child is executed on every pass, even when none of this binding's bits were set.
        executeBindingsOn(layoutSpoilComment);
    }

    // 0x1: spoil comment include changed, 0x2: comment changed, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The include table has one entry, under root slot 0: the `layout_spoil_comment` layout
        // bound into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_spoil_comment"},
                        new int[]{9},
                        new int[]{R.layout.layout_spoil_comment});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 18 are views reached only by id, such as the replies list and its load-more
        // controls.
        sViewsWithIds.put(R.id.v_divider, 10);
        sViewsWithIds.put(R.id.ic_profile, 11);
        sViewsWithIds.put(R.id.txt_body, 12);
        sViewsWithIds.put(R.id.btn_reply, 13);
        sViewsWithIds.put(R.id.btn_spoil, 14);
        sViewsWithIds.put(R.id.view12, 15);
        sViewsWithIds.put(R.id.rv_replies, 16);
        sViewsWithIds.put(R.id.btn_more_replies, 17);
        sViewsWithIds.put(R.id.pb_load_more_replies, 18);
    }
}
