/*
 * Binds a package summary row: setPackage stores a GetPackageResponse, sets bit 0x1 and requests a
 * rebind, and executeBindings then copies its name, price string and total price into three text
 * views, the last a TiltStrikeTextView. invalidateAll sets bit 0x2, and both bits fall inside the
 * single mask 0x3, so any change rewrites all three texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PackageInfoBinding extends PackageDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID map, every view in the four-slot array is found through its tag, which is why all
     * four have their tags cleared in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public PackageInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PackageInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (org.sollador.android.util.customView.TiltStrikeTextView) bindings[2]
            );
        this.parent.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.strikeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; mask 0x3 covers it, so the first pass after construction
                // writes all three texts even if no package was set, clearing them to null.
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
        // Only id 30 is accepted; any other id returns false and leaves the state untouched.
        if (30 == variableId) {
            setPackage((org.sollador.android.model.response.GetPackageResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPackage(@Nullable org.sollador.android.model.response.GetPackageResponse _package) {
        this.mPackage = _package;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setPackage during this pass set a fresh
            // bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packagePackageName = null;
        org.sollador.android.model.response.GetPackageResponse packageAndroidModelResponseGetPackageResponse = mPackage;
        java.lang.String packagePriceStr = null;
        java.lang.String packageTotalPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null package leaves all three strings null; e.g. setPackage(null) gives flags
                // 0x1, which matches 0x3, so every text view is emptied.
                if (packageAndroidModelResponseGetPackageResponse != null) {
                    // read package.priceStr
                    packagePriceStr = packageAndroidModelResponseGetPackageResponse.getPriceStr();
                    // read package.packageName
                    packagePackageName = packageAndroidModelResponseGetPackageResponse.getPackageName();
                    // read package.totalPrice
                    packageTotalPrice = packageAndroidModelResponseGetPackageResponse.getTotalPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, packagePackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, packagePriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikeText, packageTotalPrice);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
