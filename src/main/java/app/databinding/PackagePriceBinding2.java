/*
 * Shows one package's name, price string and total price in three text views, with the total price
 * in the strike-through view. setPackage stores the response, sets bit 0x1, reports property 30
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings tests mask 0x3, so
 * either path rewrites all three texts at once.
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

public class PackagePriceBinding2 extends PackageDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id table, mapBindings fills only the four views the layout marks for binding, in
     * slots 0 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit starts set. The constructor's invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public PackagePriceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PackagePriceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, slot 1 the package name, slot 3 the price string and slot
        // 2 the strike-through total.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TiltStrikeTextView) bindings[2]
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
        synchronized (this) {
            // 0x2 is the full-refresh bit, and it falls inside the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // 30 matches the id setPackage reports. Any other id returns false.
        if (30 == variableId) {
            setPackage((GetPackageResponse) variable);
        } else {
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
        // Flags are copied and cleared inside the lock, so a setPackage call made during the pass
        // sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetPackageResponse mPackage = this.mPackage;
        String packageTitle = null;
        String packageTotalPrice = null;
        String packagePriceStr = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null package leaves all three strings null, so each text view is handed null.
            if (mPackage != null) {
                // read packageInfo.getPriceStr()
                packagePriceStr = mPackage.getPriceStr();
                // read packageInfo.getPackageName()
                packageTitle = mPackage.getPackageName();
                // read packageInfo.getTotalPrice()
                packageTotalPrice = mPackage.getTotalPrice();
            }
        }
        // After setPackage the flags are 0x1, and 0x1 & 0x3 is not 0. After invalidateAll they are
        // 0x2, which also passes. Either way all three views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, packageTitle);
            TextViewBindingAdapter.setText(this.secondText, packagePriceStr);
            TextViewBindingAdapter.setText(this.strikeText, packageTotalPrice);
        }
    }

    /**
     * Stores the response and sets bit 0x1 under the lock. It then reports property 30 and
     * schedules executeBindings.
     */
    public void setPackage(@Nullable GetPackageResponse PackageInfo) {
        this.mPackage = PackageInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

}
