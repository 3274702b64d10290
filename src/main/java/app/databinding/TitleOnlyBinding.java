/*
 * Binds a layout whose root is a single TextView and which has no variables. The one-slot array
 * from mapBindings therefore holds only that view, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleOnlyBinding extends TextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view is looked up by id. The single view is the root, found through its own
     * layout tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;
    public TitleOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 leaves room for slot 0 only, the TextView root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public TitleOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // The root TextView is also the text field, so this clears the root's layout tag before
        // setRootTag runs.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, since there is no variable whose change could set
                // another.
                dirtyFlags = 0x1L;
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
            // Returns true for any id although no variable is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated, and clearing the flag is all a pass does.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
