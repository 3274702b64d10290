/*
 * Concrete binding for a screen under a linear root with a toolbar and title, a tab layout, a
 * flexbox view and a list. It maps each view to a fixed slot, passes five views to the base class
 * and keeps the root. It then schedules one pass, and with no variables, executeBindings only
 * clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabbedListBinding extends TabbedListBaseBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 5 hold the listed views; the root layout takes slot 0.
        viewIds.put(ir.elbevan.app.R.id.toolbar, 1);
        viewIds.put(ir.elbevan.app.R.id.txt_appbar_title, 2);
        viewIds.put(ir.elbevan.app.R.id.tabLayout, 3);
        viewIds.put(ir.elbevan.app.R.id.fb_top, 4);
        viewIds.put(ir.elbevan.app.R.id.rv_list, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public TabbedListBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, the root plus five ids; the count must exceed the highest slot used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public TabbedListBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in base-parameter order: flexbox (4), list (5), tabs (3), toolbar (1),
        // title (2). Each index must match the id registered for it above.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one bit; hasPendingBindings stays true until executeBindings
                // clears it.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
