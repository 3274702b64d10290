/*
 * Binds a content card. setContent stores a Content item and schedules a rebind, and
 * executeBindings copies its landscape image, summary and title into the card's image and two text
 * views. Slots 1 to 3 of the eight-slot view array hold views located by their layout tags, and
 * slots 4 to 7 come from the id table. mDirtyFlags uses 0x1 for a changed content item and 0x2 for
 * a full redraw, and executeBindings clears both at the start of a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

import org.sollador.android.model.response.content.Content;

public class ContentItemBinding4 extends LottieContentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here must stay below the array size of 8 given to mapBindings.
    sViewsWithIds.put(ir.elbevan.app.R.id.img_play, 4);
    sViewsWithIds.put(ir.elbevan.app.R.id.lt_progress, 5);
    sViewsWithIds.put(ir.elbevan.app.R.id.txt_share, 6);
    sViewsWithIds.put(ir.elbevan.app.R.id.txt_like, 7);
  }

  public ContentItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ContentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Views located by binding tag, plus the root container, have their tags cleared once they are
    // in the array.
    this.image.setTag(null);
    this.container.setTag(null);
    this.dateView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-redraw bit 0x2 is set; executeBindings tests the mask 0x3, so this alone
        // rebinds every bound view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the content variable; any other id returns false so the caller knows it does not
    // belong here, and a non-Content argument throws ClassCastException.
    if (3 == variableId) {
      setContent((Content) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContent(@Nullable Content Content) {
    this.mContent = Content;
    synchronized(this) {
      // ORs in 0x1 so an earlier full-redraw request stays set; notifyPropertyChanged then uses
      // the same id 3 that setVariable accepts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setContent arriving during the rest of
      // this pass sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentTitle = null;
    java.lang.String contentSummary = null;
    java.lang.String contentLandscapeImage = null;
    Content content = mContent;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null content all three strings stay null, so both texts are set to null and
        // loadFitImage receives a null image value.
        if (content != null) {
          // read content.title
          contentTitle = content.getTitle();
          // read content.summary
          contentSummary = content.getSummary();
          // read content.landscape_image
          contentLandscapeImage = content.getLandscapeImage();
        }
    }
    // Example: after setContent alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all three
    // views are rebound; there is no per-view check.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapters.loadFitImage(this.image, contentLandscapeImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, contentSummary);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, contentTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): null
    flag mapping end*/
}
