/*
 * Shows a GetPackageResponse as three strings: package name, price string and total price.
 * setPackage stores the response, sets dirty bit 0x1, raises property 30 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings copies and clears the flags under the lock,
 * reads the three strings when either bit is set, and writes them to firstText, secondText and
 * strikeText. A null package writes null to all three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.sollador.android.model.response.GetPackageResponse;

public class PackageInfoBinding2 extends PackageDetailBinding  {
    
    /**
     * The included layouts
     */
    @Nullable
    public final static IncludedLayouts includedLayouts;

    /**
     * The views to bind to layout resources. This is sparse array
     */
    @Nullable
    public final static SparseIntArray sparseIds;

    static {
        // With no id table, mapBindings finds the four views only by their binding tags.
        includedLayouts = null;
        sparseIds = null;
    }

    /**
     * All bits start set, so the first pass matches mask 0x3 and fills the texts.
     */
    public long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    public void setPackage(@Nullable GetPackageResponse PackageInfo) {
            // Stored before the lock, so a pass that reads mPackage later sees this value even if
            // it cleared the flags first.
            mPackage = PackageInfo;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String priceStrPackagePriceStr = null;
        java.lang.String packageInfoPackageNamePackageInfo = null;
        java.lang.String packageInfoTotalPriceStr = null;
        // A local copy keeps the pass working on one response even if setPackage runs meanwhile.
        org.sollador.android.model.response.GetPackageResponse mPackage = this.mPackage;

        // Mask 0x3 means a new package (0x1) or a full refresh (0x2); with neither set nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the package is null the three strings keep their null defaults, which
                // clears the texts below.
                if (mPackage != null) {
                    priceStrPackagePriceStr = mPackage.getPriceStr();
                    packageInfoPackageNamePackageInfo = mPackage.getPackageName();
                    packageInfoTotalPriceStr = mPackage.getTotalPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The package name goes to firstText, the price string to secondText and the total
            // price to strikeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, packageInfoPackageNamePackageInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, priceStrPackagePriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikeText, packageInfoTotalPriceStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 falls inside mask 0x3, so the next pass reapplies all three texts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 30 is the same id setPackage raises; a value that is not a GetPackageResponse
            // fails the cast.
            case 30 : {
                setPackage((GetPackageResponse) variable);
                break;
            }
            default: 
                return false;
        }
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No cases exist because the binding watches no observable fields (localFieldCount 0).
        switch (localFieldId) {
        }
        return false;
    }

    /**
     *
     * @param bindingComponent the binding component
     */
    public PackageInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 4 covers the root and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }
    public PackageInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slots 3, 1 and 2 fill the three text parameters
        // after the root in slot 0.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (org.sollador.android.util.customView.TiltStrikeTextView) bindings[2]
            );
        // Clears the binding tags on all four views once they have been found.
        this.parent.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.strikeText.setTag(null);
        setRootTag(root);
        // invalidate all to run the first binding
        invalidateAll();
    }
}
