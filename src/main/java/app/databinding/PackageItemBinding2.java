/*
 * Binds a package response to three text views: the package name to firstText, the price string to
 * secondText and the total price to strikeText. setPackage, or setVariable with id 30, stores the
 * response, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings snapshots and clears the flags under the lock and rewrites all three texts when
 * either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PackageItemBinding2 extends app.databinding.PackageDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id, so mapBindings locates all four slots from view
     * tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PackageItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root layout, and slots 1 to 3 are the text views cast in the
        // next constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PackageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (org.sollador.android.util.customView.TiltStrikeTextView) bindings[2]
            );
        // The lookup tags on the root and the three text views are reset once the references are
        // held.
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
                // This plain assignment discards a pending 0x1. That does no harm, because 0x2
                // also satisfies the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 30 matches the id setPackage passes to notifyPropertyChanged. Any other id returns
        // false.
        if (30 == variableId) {
            setPackage((org.sollador.android.model.response.GetPackageResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPackage(@Nullable org.sollador.android.model.response.GetPackageResponse PackageResponse) {
        // mPackage is a field of the parent class. It is assigned before the dirty bit, so the
        // scheduled pass reads the new response.
        this.mPackage = PackageResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the response object reach the views only through
        // another setPackage or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed together under the lock, so a setPackage during the
        // pass sets its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packageInfoPriceStr = null;
        java.lang.String packageInfoPackageName = null;
        org.sollador.android.model.response.GetPackageResponse mPackage = this.mPackage;
        java.lang.String packageInfoTotalPrice = null;

        // Example: after setPackage the flags hold 0x1, and 0x1 & 0x3 = 1, so the getters are
        // read. With a null package all three strings stay null and each view receives null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mPackage != null) {
                    packageInfoPriceStr = mPackage.getPriceStr();
                    packageInfoPackageName = mPackage.getPackageName();
                    packageInfoTotalPrice = mPackage.getTotalPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, packageInfoPackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, packageInfoPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikeText, packageInfoTotalPrice);
        }
    }
}
