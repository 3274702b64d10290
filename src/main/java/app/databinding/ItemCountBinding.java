/*
 * Binds a row that shows a lottery code as text, passing the value-text view to the
 * ThreeLabelBinding parent and keeping the code text view itself. setLotteryCode, or setVariable
 * with id 20, stores the number, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and writes the number into the code text. A full
 * invalidate sets bit 0x2, and both bits lead to the same setText call.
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
 * Binding for item_lottery_code.
 */
public class ItemCountBinding extends ThreeLabelBinding {

    /**
     * Null because this layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the value text id to slot 1 of the array that mapBindings returns; slot 2, the code
        // text, is not listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value_text, 1);
    }


    @NonNull
    private final android.widget.TextView codeText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ItemCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.codeText = (android.widget.TextView) bindings[2];
        // Clears the tag on the code text once mapBindings has located the view.
        this.codeText.setTag(null);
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
        // Any other id returns false and changes nothing; for id 20, a value that is not an
        // Integer throws ClassCastException at the cast.
        if (20 == variableId) {
            setLotteryCode((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLotteryCode(@Nullable Integer lotteryCode) {
        this.mLotteryCode = lotteryCode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
        // 0x1 lotteryCode, 0x2 full redraw
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a code of 42 becomes "42"; a null code passes null to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, mLotteryCode != null ? String.valueOf(mLotteryCode) : null);
        }
    }
}
