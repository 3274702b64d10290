/*
 * Connects a package detail layout to a GetPackageResponse. setPackage stores the response in
 * mPackage, sets dirty bit 0x1, notifies variable id 30 and requests a rebind. executeBindings
 * reads the package name, price string and total price and writes them into firstText, secondText
 * and strikeText. invalidateAll sets bit 0x2 so these texts are bound once after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.sollador.android.model.response.GetPackageResponse;
import org.sollador.android.util.customView.TiltStrikeTextView;

public class PackageDetailBinding2 extends PackageDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public PackageDetailBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, 0 to 3, matching the casts in the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public PackageDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3],
        (TextView) bindings[1], (TiltStrikeTextView) bindings[2]);
    // Clears the tags of all four bound views once they are mapped.
    this.parent.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.strikeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits with 0x2; either bit within 0x3 makes executeBindings rebind all
      // three texts.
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
    if (30 == variableId) {
      setPackage((GetPackageResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPackage(@Nullable GetPackageResponse Package) {
    // The inherited mPackage field is what executeBindings snapshots into its local of the same
    // name.
    this.mPackage = Package;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setPackage made during binding leaves a bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String packageInfoTotalPrice = null;
    java.lang.String packageInfoPriceStr = null;
    java.lang.String packageInfoPackageName = null;
    org.sollador.android.model.response.GetPackageResponse mPackage = this.mPackage;

    // Example: with flags 0x1 and a null package, all three strings stay null and null is written
    // to each text view.
    if ((dirtyFlags & 0x3L) != 0) {



        if (mPackage != null) {
          // read packageInfo.totalPrice
          packageInfoTotalPrice = mPackage.getTotalPrice();
          // read packageInfo.priceStr
          packageInfoPriceStr = mPackage.getPriceStr();
          // read packageInfo.PackageName
          packageInfoPackageName = mPackage.getPackageName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.firstText, packageInfoPackageName);
      TextViewBindingAdapter.setText(this.secondText, packageInfoPriceStr);
      // The total price goes into the TiltStrikeTextView, while the price string goes into the
      // plain secondText.
      TextViewBindingAdapter.setText(this.strikeText, packageInfoTotalPrice);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Package
      flag 1 (0x2L): null
    flag mapping end*/
}
