/*
 * Binds a package row for the ldpi layout. mapBindings fills four slots: the root ConstraintLayout
 * at 0 and the first, second and strike texts at 1 to 3, which are passed in that order to
 * PackageDetailBinding. setPackage, also reached through setVariable id 30, stores the package,
 * sets bit 0x1, notifies observers and requests a rebind. executeBindings reads the package once
 * into a local. When bit 0x1 or the full-redraw bit 0x2 is set, it writes the package's name,
 * price string and total price into the three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

/**
 * Binding for item_sub (layout-ldpi).
 */
public class ItemSubLdpiBinding extends PackageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
        // strike_text is cast to TiltStrikeTextView, so the view with this id must be of that
        // class.
        sViewsWithIds.put(R.id.strike_text, 3);
    }


    /**
     * 0x1 tracks the package, and 0x2 is the full redraw that invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public ItemSubLdpiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSubLdpiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 comes first here because it is the parent's first view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (org.sollador.android.util.customView.TiltStrikeTextView) bindings[3]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        if (30 == variableId) {
            // A value that is not a GetPackageResponse throws ClassCastException here.
            setPackage((org.sollador.android.model.response.GetPackageResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackage(@Nullable org.sollador.android.model.response.GetPackageResponse _package) {
        this.mPackage = _package;
        synchronized (this) {
            // OR-ing keeps a pending 0x2, so setting the package before the first pass still
            // updates all three texts in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives all three texts the same package, even if setPackage runs
        // during this pass.
        org.sollador.android.model.response.GetPackageResponse pack = this.mPackage;
        // 0x3 is 0x1 | 0x2; a null package passes null to all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, pack == null ? null : pack.getPackageName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, pack == null ? null : pack.getPriceStr());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikeText, pack == null ? null : pack.getTotalPrice());
        }
    }
}
