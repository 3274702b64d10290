/*
 * Binds a comment card. setComment stores a CommentResponse, and executeBindings writes its title,
 * date, trimmed text, like and dislike counts and two status icons into the card, then runs the
 * included spoil layout's own bindings. The included layout sits in slot 8 of an eleven-slot view
 * array and is observed as local field 0, so its changes reach this binding through onFieldChange.
 * Three dirty bits are kept: 0x1 for the included layout, 0x2 for the comment and 0x4 for a full
 * redraw. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapter.BindingAdapters;

import org.sollador.android.model.response.CommentResponse;

public class SpoilCommentBinding extends SpoilCommentBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Declares that slot 0, the root, includes layout_spoil_comment whose binding lands in slot 8;
    // the eleven above must match the array size passed to mapBindings.
    sIncludes.setIncludes(0, 
        new String[] {"layout_spoil_comment"},
        new int[] {8},
        new int[] {ir.elbevan.app.R.layout.layout_spoil_comment});
    sViewsWithIds = new SparseIntArray();
    // Only the two reply buttons are found by id, in slots 9 and 10; slots 1 to 7 are bound views
    // located by their tags.
    sViewsWithIds.put(ir.elbevan.app.R.id.btn_spoil_replay, 9);
    sViewsWithIds.put(ir.elbevan.app.R.id.btn_reply, 10);
  }

  public SpoilCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public SpoilCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, namely the included layout binding, whose
    // events arrive in onFieldChange as local field 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (SpoilCommentLayoutBinding) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.dislikeIcon.setTag(null);
    this.likeIcon.setTag(null);
    // Marks this binding as the container of the included binding, in place of the tag clearing
    // done for plain views.
    setContainedBinding(this.spoilLayout);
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
    synchronized(this) {
        // Sets only the full-redraw bit and also invalidates the included layout, since its
        // bindings are executed separately at the end of each pass.
        mDirtyFlags = 0x4L;
    }
    spoilLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts too, so a clean parent with a dirty child still
    // reports true.
    if (spoilLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout observes the same lifecycle as this binding.
    spoilLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 30 is the comment variable; other ids return false and a wrong type throws
    // ClassCastException.
    if (30 == variableId) {
      setComment((CommentResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComment(@Nullable CommentResponse Comment) {
    this.mComment = Comment;
    synchronized(this) {
      // ORs in 0x2 so pending redraw or layout bits stay set, then notifies observers under id 30.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSpoilLayout((SpoilCommentLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSpoilLayout(SpoilCommentLayoutBinding layoutBinding, int fieldId) {
    // Field id 0 stands for the whole included binding changing; it sets bit 0x1 and returns true,
    // while any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int commentDislikeStatusImageCommentDislikeStatusImageInt0 = 0;
    String commentLikeCountStr = null;
    int commentLikeStatusImageCommentLikeStatusImageInt1 = 0;
    String commentComment = null;
    String commentComment1 = null;
    java.lang.String commentComment2JavaLangStringTrim = null;
    java.lang.String commentDisLikeCountStr = null;
    java.lang.String commentLikeCountStr1 = null;
    CommentResponse comment = mComment;
    java.lang.String commentTitle = null;

    // The mask 0x6 covers the comment and full-redraw bits but not 0x1, so a change in the
    // included layout alone rebinds none of these views and is handled only by executeBindingsOn
    // below.
    if ((dirtyFlags & 0x6L) != 0) {



        // A null comment leaves both icon values at 0 and all strings null, so every text is
        // cleared and 0 goes to bindImageResource.
        if (comment != null) {
          // read comment.comment
          commentComment = comment.getComment();
          // read comment.dislike_status_image
          commentDislikeStatusImageCommentDislikeStatusImageInt0 = comment.getDislikeStatusImage();
          // read comment.like_status_image
          commentLikeStatusImageCommentLikeStatusImageInt1 = comment.getLikeStatusImage();
          // read comment.date
          commentComment1 = comment.getDate();
          // read comment.like_count_str
          commentLikeCountStr = comment.getLikeCountStr();
          // read comment.title
          commentTitle = comment.getTitle();
          // read comment.dislike_count_str
          commentDisLikeCountStr = comment.getDisLikeCountStr();
        }


        // Trimming happens only for non-null text; for example "  hi " is shown as "hi".
        if (commentComment != null) {
          // read comment.comment.trim()
          commentComment2JavaLangStringTrim = commentComment.trim();
        }
        // read comment.like_count_str
        commentLikeCountStr1 = commentLikeCountStr;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.bindImageResource(this.dislikeIcon, commentDislikeStatusImageCommentDislikeStatusImageInt0);
      BindingAdapters.bindImageResource(this.likeIcon, commentLikeStatusImageCommentLikeStatusImageInt1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentComment2JavaLangStringTrim);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, commentComment1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dislikeCountText, commentDisLikeCountStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, commentLikeCountStr1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commentTitle);
    }
    // Runs on every pass, whatever the flags, so the included layout updates its own views after
    // this card's views.
    executeBindingsOn(spoilLayout);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): spoilLayout
      flag 1 (0x2L): comment
      flag 2 (0x4L): null
    flag mapping end*/
}
