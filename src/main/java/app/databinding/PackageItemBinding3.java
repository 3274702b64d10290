/*
 * Binds a package row to a GetPackageResponse. setPackage stores the response, sets dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings copies the response's package name,
 * price string and total price into three text views. The constructor passes four mapped slots
 * straight to the superclass and clears their layout tags. invalidateAll sets bit 0x2, so the 0x3
 * mask sends a full refresh and a new package through the same path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PackageItemBinding3 extends PackageDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found through its layout tag and none by resource
     * id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public PackageItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the parent layout in slot 0 and the three text views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PackageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (org.sollador.android.util.customView.TiltStrikeTextView) bindings[2]
        );
        // All four captured views are cleared, because each one was located through its tag.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.strikeText.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit. It replaces whatever was pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // id of the layout's binding variable
        switch (variableId) {
            // Casting means a value of another type passed for id 30 throws ClassCastException.
            // Other ids return false.
            case 30: {
                setPackage((org.sollador.android.model.response.GetPackageResponse) variable);
                return true;
            }
        }
        return false;
    }

    public void setPackage(@Nullable org.sollador.android.model.response.GetPackageResponse Package) {
        this.mPackage = Package;
        synchronized (this) {
            // OR keeps any pending full-refresh bit. For example, 0x2 | 0x1 = 0x3 before the first
            // pass.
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
        long dirtyFlags;
        // Taking and zeroing the flags under one lock lets a concurrent setPackage schedule a
        // fresh pass instead of being swallowed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string stays null when no package is set, so all three views are then given null.
        java.lang.String packageInfoPriceStr = null;
        org.sollador.android.model.response.GetPackageResponse mPackage = this.mPackage;
        java.lang.String packageInfoPackageName = null;
        java.lang.String packageInfoTotalPrice = null;

        // 0x3 covers the package bit and the full-refresh bit, so either one triggers the reads.
        if ((dirtyFlags & 0x3L) != 0) {


            if (mPackage != null) {
                // read packageInfo.priceStr
                packageInfoPriceStr = mPackage.getPriceStr();
                // read packageInfo.packageName
                packageInfoPackageName = mPackage.getPackageName();
                // read packageInfo.totalPrice
                packageInfoTotalPrice = mPackage.getTotalPrice();
            }
        }
        // Same mask as the read block, so views are written only when fresh values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, packageInfoPackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, packageInfoPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikeText, packageInfoTotalPrice);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
