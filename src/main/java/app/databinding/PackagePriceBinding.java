/*
 * Shows a package's name, price and total price in three text views inside a ConstraintLayout
 * root. setPackage stores the response, sets dirty bit 0x1, notifies listeners under id 30 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock. If any bit
 * was set, it copies the three string getters into the views.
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

import org.sollador.android.model.response.GetPackageResponse;

public class PackagePriceBinding extends PackageDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public PackagePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, one per bound view. With no id table, each view is found through
        // its binding tag, which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PackagePriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (org.sollador.android.util.customView.TiltStrikeTextView) bindings[2]
            );
        this.parent.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.strikeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 and schedules
     * the first bind.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 30 is the id that setPackage notifies. Any other id returns false and leaves the stored
        // package unchanged.
        if (30 == variableId) {
            setPackage((GetPackageResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPackage(@Nullable GetPackageResponse Package) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all three texts in one pass come from the same
        // package object.
        GetPackageResponse package_ = mPackage;
        java.lang.String packagePriceStr = null;
        java.lang.String packagePackageName = null;
        java.lang.String packageTotalPrice = null;

        // Example: after setPackage the flags are 0x1, and after invalidateAll alone they are 0x2.
        // Either way the same three reads run and the stored package is applied again. A null
        // package leaves all three strings null, so each view is cleared of text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (package_ != null) {
                    // read Package.priceStr
                    packagePriceStr = package_.getPriceStr();
                    // read Package.packageName
                    packagePackageName = package_.getPackageName();
                    // read Package.totalPrice
                    packageTotalPrice = package_.getTotalPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, packagePackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, packagePriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikeText, packageTotalPrice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Package
        flag 1 (0x2L): null
    flag mapping end*/
}
