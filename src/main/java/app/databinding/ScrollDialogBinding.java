/*
 * Binds a layout rooted in a ScrollView that contains a title, an icon, a RecyclerView list and
 * close and OK buttons. The five inner views are found by resource id into a six-slot array and
 * passed to the superclass, the ScrollView root stays in this class's own field, and since no
 * variables exist each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.elbevan.app.R;

public class ScrollDialogBinding extends ButtonsListBaseBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 come from resource ids; slot 0 is the ScrollView root, which gives the six
        // slots requested below.
        viewIds.put(R.id.txt_title, 1);
        viewIds.put(R.id.iv_icon, 2);
        viewIds.put(R.id.list, 3);
        viewIds.put(R.id.btn_close, 4);
        viewIds.put(R.id.btn_ok, 5);
    }

    // views
    @NonNull
    public final ScrollView root;

    public ScrollDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public ScrollDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons in slots 4 and 5 come first, then the icon, list and title, following the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // The cast throws ClassCastException if the layout root is not a ScrollView.
        this.root = (ScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
            // There is nothing to bind, so the pass only resets the flags that invalidateAll set.
            dirtyFlags = 0;
        }
    }
}
