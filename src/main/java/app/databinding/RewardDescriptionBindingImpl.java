/*
 * Binds an award category chip: the root ConstraintLayout and the title_text view are mapped and
 * passed to RewardCategoryBinding. setItem stores the RewardType item (variable id 18), sets dirty
 * bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. On the next pass,
 * executeBindings writes the item's title into titleText, or null when no item is set.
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
 * Binding for item_award_category.
 */
public class RewardDescriptionBindingImpl extends RewardCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
    }


    private long mDirtyFlags = -1L;

    public RewardDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 holds the root container and slot 1 holds title_text from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RewardDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind, and bit 0x1 is kept for item changes.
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
        // Only id 18 maps to item, and a value of another type throws on the cast; every other id
        // returns false so the caller knows nothing was set.
        if (18 == variableId) {
            setItem((org.sollador.android.model.response.RewardType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable org.sollador.android.model.response.RewardType item) {
        // The item is stored before the flag is set, so the rebind reads the new value.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        // Example: right after construction the flags are 0x2 and mItem is null, so the title is
        // set to null; after setItem(x) the flags include 0x1 and x's title is shown. Both cases
        // pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // The null check on mItem means an unset item clears the text instead of throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mItem == null ? null : mItem.getTitle());
        }
    }
}
