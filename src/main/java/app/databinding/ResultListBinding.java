/*
 * Binds a result list screen whose root contains an included error-page layout, held as a nested
 * ButtonBarBinding. It also holds a toolbar with a back icon and title, a result list and a
 * horizontal progress bar. The nested binding is local field 0, and invalidation, pending checks,
 * the lifecycle owner and each binding pass are forwarded to it. A change it reports with field id
 * 0 sets bit 0x1 here. With no variables of its own, executeBindings only clears the flags and
 * runs the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ResultListBinding extends ResultListBaseBinding  {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Seven slots; the include registered on the root (index 0) places the error page's
        // binding in slot 1.
        includes = new IncludedLayouts(7);
        includes.setIncludes(0, new String[] {"layout_error_page"}, new int[] {1}, new int[] {ir.elbevan.app.R.layout.layout_error_page});
        viewIds = new SparseIntArray();
        viewIds.put(ir.elbevan.app.R.id.toolbar, 2);
        viewIds.put(ir.elbevan.app.R.id.ic_back, 3);
        viewIds.put(ir.elbevan.app.R.id.txt_appbar_title, 4);
        viewIds.put(ir.elbevan.app.R.id.rv_result, 5);
        viewIds.put(ir.elbevan.app.R.id.pb_horizontal, 6);
    }

    // bit 0x1: included layout changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1;
    public ResultListBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    public ResultListBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, leaving room for the nested binding observed in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (ButtonBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of the error layout's binding, so that binding's
        // updates are driven through this one.
        setContainedBinding(this.errorLayout);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the full-rebind bit and also invalidates the nested binding, so both
                // are bound again on the next pass.
                dirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error layout counts as pending here, even when this binding's own
        // flags are zero.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested layout observes data with the same lifecycle as this one.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested error layout, the only field this binding tracks.
                return onIncludedChanged((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludedChanged(ButtonBarBinding Included, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the nested binding sets bit 0x1; any other id returns false and
            // leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared without being read because no view here depends on them; the
        // nested binding still gets its own pass.
        executeBindingsOn(errorLayout);
    }
}
