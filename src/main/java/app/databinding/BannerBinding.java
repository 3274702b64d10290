/*
 * Connects a banner layout to a BannerV3 value. The constructors collect the layout's views into a
 * seven-slot array and hand them to BannerItemBinding. setBanner stores the banner, sets bit 0x1
 * of mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * object's lock, and when either bit of 0x3 is set it copies the banner's alt text into titleText.
 * invalidateAll sets bit 0x2 so that the first pass runs even before any banner is given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

import org.sollador.android.model.response.banner.BannerV3;

public class BannerBinding extends BannerItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These entries fill slots 2 to 6, matching the indexes cast in the three-argument
    // constructor; slots 0 and 1 (bannerLayout and titleText) are not listed here.
    sViewsWithIds.put(R.id.bannerBackgroundImageView, 2);
    sViewsWithIds.put(R.id.bannerImageView, 3);
    sViewsWithIds.put(R.id.bannerActionButton, 4);
    sViewsWithIds.put(R.id.escapeAdvertiseButton, 5);
    sViewsWithIds.put(R.id.escapeAdvertiseProgressbar, 6);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is already true before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the size of the slot array, indexes 0 through 6, as read by the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (MaterialButton) bindings[4],
        (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
        (ConstraintLayout) bindings[0], (AppCompatButton) bindings[5], (ProgressBar) bindings[6]);
    // Clears the tags of the two bound views after mapping, and setRootTag then ties the root view
    // to this binding.
    this.titleText.setTag(null);
    this.bannerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, replacing any pending bits with 0x2; since executeBindings tests
      // 0x3 as a whole, either bit causes the full rebind.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setBanner((BannerV3) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanner(@Nullable BannerV3 banner) {
    this.banner = banner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same variable id 1 that setVariable matches.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setBanner on another thread during binding
    // sets a fresh bit that the next pass will see.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bannerAlt = null;
    org.sollador.android.model.response.banner.BannerV3 banner = this.banner;

    // Example: after invalidateAll with no banner, dirtyFlags is 0x2, the test passes, bannerAlt
    // stays null and null is passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {



        if (banner != null) {
          // read banner.alt
          bannerAlt = banner.getAlt();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, bannerAlt);
    }
  }
  /* flag mapping
      flag 0 (0x1L): banner
      flag 1 (0x2L): null
    flag mapping end*/
}
