/*
 * Binds a layout whose only view is a TextView at the root, with no variables. Because the id
 * table is null, mapBindings finds that view by its binding tag and puts it in slot 0, which the
 * constructor hands to SingleTextBaseBinding as titleText. The dirty flags only track pending
 * state: invalidateAll sets a bit and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SingleTextBinding2 extends SingleTextBaseBinding  {
    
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
        includedLayouts = null;
        // Both tables are null: there are no includes and no views found by id alone.
        sparseIds = null;
    }

    /**
     * All bits start set so the binding is pending before its first pass.
     */
    public long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the text view here; the pass only clears the flags.
            dirtyFlags = 0;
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
                // Assigned, not ORed; any nonzero value marks the binding pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     *
     * @param bindingComponent the binding component
     */
    public SingleTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1: the root TextView is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIds));
    }
    public SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]
            );
        // The root TextView is also titleText, so clearing its tag and then tagging the root act
        // on the same view.
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate all to run the first binding
        invalidateAll();
    }
}
