/*
 * Binds one comment row. setComment or setVariable stores a CommentResponse and sets a dirty bit.
 * executeBindings later copies the comment's strings, trimmed body, status images and reply-count
 * visibility into the views, then re-binds the included spoil-comment layout. The dirtyFlags long
 * is the shared state: setters and change callbacks OR bits into it under a lock, executeBindings
 * takes and clears it in one step, and hasPendingBindings reads it. View references come from the
 * slot array that mapBindings fills from the static include and id tables.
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

import app.adapter.BindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.CommentResponse;

public class CommentItemBinding5 extends CommentItemBinding4 {
    /**
     * Sized to 14, the view-slot count also passed to mapBindings; the static block registers its
     * single include.
     */
    @Nullable

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(14);

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Bit 1 means the included layout changed, 2 means a comment was set and 4 means a full
     * rebind, with 8 or 16 added during executeBindings for the replies branch. The constructor's
     * invalidateAll replaces the starting -1 with 4.
     */
    public long dirtyFlags = -1;

    public CommentItemBinding5(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * Reached through onFieldChange for local field 0; only field id 0 sets bit 1 and returns
     * true. Bit 1 lies outside mask 6, so on its own it re-binds just the included layout.
     */
    public final boolean onSpoilCommentChanged(SpoilCommentLayoutBinding spoilCommentLayoutBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setComment(@Nullable CommentResponse mComment) {
        this.mComment = mComment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Announces the change under id 30, the same id setVariable accepts, before the rebind is
        // queued.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under one lock, so bits that a setter adds meanwhile wait for the
            // next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentResponse commentResponse = this.mComment;
        String trimmedComment = null;
        // bit 2: comment set, bit 4: full rebind requested
        long commentDirty = dirtyFlags & 6;
        String disLikeCountStr;
        String date;
        String likeCountStr;
        String title;
        int repliesVisibility;
        int dislikeStatusImage;
        int likeStatusImage;
        if (commentDirty != 0) {
            String commentBody;
            Integer repliesCount;
            if (commentResponse != null) {
                title = commentResponse.getTitle();
                disLikeCountStr = commentResponse.getDisLikeCountStr();
                commentBody = commentResponse.getComment();
                date = commentResponse.getDate();
                likeCountStr = commentResponse.getLikeCountStr();
                likeStatusImage = commentResponse.getLikeStatusImage();
                repliesCount = commentResponse.getRepliesCount();
                dislikeStatusImage = commentResponse.getDislikeStatusImage();
            } else {
                title = null;
                disLikeCountStr = null;
                commentBody = null;
                date = null;
                likeCountStr = null;
                repliesCount = null;
                dislikeStatusImage = 0;
                likeStatusImage = 0;
            }
            if (commentBody != null) {
                trimmedComment = commentBody.trim();
            }
            // safeUnbox turns a null count into 0. Example: 2 replies gives true and visibility 0
            // (VISIBLE); 1 reply or null gives 8 (GONE).
            boolean hasReplies = ViewDataBinding.safeUnbox(repliesCount) > 1;
            if (commentDirty != 0) {
                dirtyFlags |= hasReplies ? 16L : 8L;
            }
            repliesVisibility = hasReplies ? 0 : 8;
        } else {
            disLikeCountStr = null;
            title = null;
            date = null;
            likeCountStr = null;
            likeStatusImage = 0;
            repliesVisibility = 0;
            dislikeStatusImage = 0;
        }
        // Example: after setComment alone the flags are 2, and 2 & 6 is nonzero, so every view is
        // refreshed, with null text and 0 images if the comment is null.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.bindImageResource(this.imgUser, dislikeStatusImage);
            BindingAdapters.bindImageResource(this.imgReply, likeStatusImage);
            this.btnLike.setVisibility(repliesVisibility);
            TextViewBindingAdapter.setText(this.textAuthor, trimmedComment);
            TextViewBindingAdapter.setText(this.textDate, date);
            TextViewBindingAdapter.setText(this.textBody, disLikeCountStr);
            TextViewBindingAdapter.setText(this.textLikes, likeCountStr);
            TextViewBindingAdapter.setText(this.textDislikes, title);
        }
        // Runs on every pass whatever the flags, so the include is flushed along with its parent.
        executeBindingsOn(this.replyLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.replyLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 4 alone falls inside mask 6 and pushes every field
            // again.
            this.dirtyFlags = 4L;
        }
        this.replyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSpoilCommentChanged((SpoilCommentLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Object obj;
        CommentResponse value;
        // Other ids return false so the caller knows the variable was not taken; an id-30 value
        // that is not a CommentResponse throws ClassCastException.
        if (30 == variableId) {
            obj = variable;
            value = (CommentResponse) obj;
        } else {
            return false;
        }
        setComment(value);
        return true;
    }

    public CommentItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included binding in slot 9, the only object onFieldChange
        // handles.
        super(bindingComponent, root, 1, (ImageView) bindings[6], (ImageView) bindings[4], (MaterialButton) bindings[11], (MaterialButton) bindings[8], (SpoilCommentLayoutBinding) bindings[9], (ConstraintLayout) bindings[0], (ProgressBar) bindings[13], (RecyclerView) bindings[12], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[1], (View) bindings[10]);
        this.imgUser.setTag(null);
        this.imgReply.setTag(null);
        this.btnLike.setTag(null);
        // Links the included binding to this parent so its rebind requests go through this
        // binding.
        setContainedBinding(this.replyLayout);
        this.rootLayout.setTag(null);
        this.textAuthor.setTag(null);
        this.textDate.setTag(null);
        this.textBody.setTag(null);
        this.textLikes.setTag(null);
        this.textDislikes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Root slot 0 holds the include layout_spoil_comment, whose binding goes to slot 9; views
        // found only by id take slots 10 to 13.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_spoil_comment"}, new int[]{9}, new int[]{R.layout.layout_spoil_comment});
        VIEW_ID_MAP.put(R.id.v_divider, 10);
        VIEW_ID_MAP.put(R.id.btn_reply, 11);
        VIEW_ID_MAP.put(R.id.rv_replies, 12);
        VIEW_ID_MAP.put(R.id.pb_load_more_replies, 13);
    }
}
