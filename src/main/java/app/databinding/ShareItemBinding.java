/*
 * Binds a share row. setImageUrl stores an image URL string and schedules a rebind, and
 * executeBindings hands it to ImageBindingAdapters.loadImageUrl for the share image. The title and
 * the two icons come from the id table into slots 2 to 4. Slot 0 is the root and slot 1 the share
 * image. Bit 0x1 marks a changed URL and 0x2 a full redraw.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

public class ShareItemBinding extends ShareItemBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ir.elbevan.app.R.id.txt_title, 2);
    sViewsWithIds.put(ir.elbevan.app.R.id.iv_fav, 3);
    sViewsWithIds.put(ir.elbevan.app.R.id.iv_share, 4);
  }

  public ShareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ShareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.shareImage.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * ORs in 0x1 so a pending full redraw survives, then notifies observers under id 8, the same id
   * setVariable accepts.
   */
  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-redraw bit; the 0x3 mask in executeBindings makes this reload the
        // image.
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
    // Only id 8 is handled; a non-String argument throws ClassCastException, and other ids return
    // false.
    if (8 == variableId) {
      setImageUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a URL set while this pass runs marks a new
      // pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = mImageUrl;

    // Example: with only 0x1 set, 0x1 & 0x3 is nonzero and the image loads; a null URL is passed
    // through unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapters.loadImageUrl(this.shareImage, imageUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageUrl
      flag 1 (0x2L): null
    flag mapping end*/
}
