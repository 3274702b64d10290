/*
 * Wraps a frame root that holds a recycler list and a horizontal progress bar, with no variables
 * or expressions. The two mapped ids land in slots 1 and 2, which go to the base class as progress
 * bar then list, while slot 0 is the frame kept here. executeBindings only clears the flag that
 * invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerLoadingBindingImpl extends PaginatedListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ir.elbevan.app.R.id.rv_contents, 1);
        VIEW_IDS.put(ir.elbevan.app.R.id.pb_horizontal, 2);
    }

    @NonNull
    public final android.widget.FrameLayout frameRoot;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1, so a pass stays
     * pending until executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1L;

    public RecyclerLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public RecyclerLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 2 is cast to a progress bar and slot 1
        // to a recycler view. Swapping the indices would make both casts fail.
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
