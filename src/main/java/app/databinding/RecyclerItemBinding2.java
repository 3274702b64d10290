/*
 * Binds a layout made of one RecyclerView, held in slot 0 and passed to the superclass, with no
 * variables declared. Construction clears the list's tag and invalidates once; each later pass
 * just resets the dirty flag, so the list contents are never changed by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerItemBinding2 extends RecyclerListBinding5 {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    /**
     * All bits set at first; invalidateAll replaces them with 0x1 and executeBindings with zero.
     */
    public long dirtyFlags = -1L;

    public RecyclerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array suffices, since the only view is the RecyclerView at slot 0 and no ids
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public RecyclerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );

        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which has nothing to bind and only resets dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
            // With no variables, clearing the flags is the whole pass and makes hasPendingBindings
            // return false.
            dirtyFlags = 0;
        }
    }

}
