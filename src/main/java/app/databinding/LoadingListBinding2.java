/*
 * Binds a list layout that holds a RecyclerView and a ProgressBar under a ConstraintLayout root.
 * mapBindings locates the views once into a three-slot array, the superclass gets the list and
 * progress views, and the root is kept here. The one variable, the loading flag, feeds no view, so
 * executeBindings has nothing to write and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.elbevan.app.R;

public class LoadingListBinding2 extends LoadingListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, 1 the RecyclerView and 2
     * the ProgressBar, which is why the constructor casts bindings[1] and bindings[2] as it does.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rv_list, 1);
        viewsWithIds.put(R.id.progressbar, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with all bits set and is replaced by invalidateAll in the constructor. Any
     * non-zero value means a pass is pending.
     */
    public long dirtyFlags = -1L;
    public LoadingListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array and must be larger than the highest slot listed
        // in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public LoadingListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. setLoading sets no bit, so this is the only
                // bit the class ever raises.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id routed to setLoading. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (16 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Stores the value only; it is not bound to any view here
    public void setLoading(@Nullable Boolean Loading) {
        this.refreshing = Loading;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Cleared under the same lock that guards the other writes to dirtyFlags, so an empty pass
        // still makes hasPendingBindings return false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
