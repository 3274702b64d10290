/*
 * Binds a user screen whose ViewFlipper holds two included layouts, layout_user_comment and
 * layout_user_act, along with a toolbar, a title, a back icon and a TabLayout. The second
 * constructor hands the eight slots to HomeBaseBinding, links both included bindings to this one
 * and keeps the root locally. Dirty bits are 0x1 for a searchBar change, 0x2 for a tabHeader
 * change and 0x4 for a full refresh. executeBindings clears them and runs each included binding's
 * pass; pending state, invalidation and the lifecycle owner are passed on to both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.elbevan.app.R;

public class UserActivityBinding extends HomeBaseBinding  {
    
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
        // Eight slots; setIncludes says the view in slot 1 contains two includes whose bindings go
        // into slots 2 and 3, in the order of the layout names.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(1, 
            new String[] {"layout_user_comment", "layout_user_act"},
            new int[] {2, 3},
            new int[] { R.layout.layout_user_comment,
                R.layout.layout_user_act});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.toolbar, 4);
        sparseIds.put(R.id.textView, 5);
        sparseIds.put(R.id.ic_back, 6);
        sparseIds.put(R.id.lyt_tab, 7);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * All bits start set, so the binding is pending before the first pass.
     */
    public long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    public final boolean onSearchBarChange(ToolbarListBinding3 searchBar, int fieldId) {
        // fieldId 0 is the id data binding uses when all properties of an object change; only that
        // case sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onTabHeaderChange(ListWithToolbarBinding tabHeader, int fieldId) {
        // Same rule as onSearchBarChange, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view of this layout takes a value, so only the flags are cleared before the
            // included passes run.
            dirtyFlags = 0;
        }
        // The tabHeader binding runs before the searchBar binding.
        executeBindingsOn(tabHeader);
        executeBindingsOn(searchBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding has work; the checks stop at the
        // first true.
        if (tabHeader.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 marks a full refresh; the included bindings are invalidated too so their
                // next passes rebind every view.
                dirtyFlags = 0x4L;
        }
        tabHeader.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the ToolbarListBinding3 and 1 as the ListWithToolbarBinding;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onSearchBarChange((ToolbarListBinding3) object, fieldId);
            case 1 :
                return onTabHeaderChange((ListWithToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing a value.
        return true;
    }

    /**
     *
     * @param bindingComponent the binding component
     */
    public UserActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 8 covers the root, the flipper, two included bindings and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sparseIds));
    }
    public UserActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two local field ids handled in onFieldChange; slot 3 is
        // cast to ToolbarListBinding3 and slot 2 to ListWithToolbarBinding.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[6]
            , (app.databinding.ToolbarListBinding3) bindings[3]
            , (app.databinding.ListWithToolbarBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ViewFlipper) bindings[1]
            );
        // Makes this binding the container of each included binding, so their rebind requests go
        // through this binding.
        setContainedBinding(this.searchBar);
        setContainedBinding(this.tabHeader);
        // Slot 0 is the root view; it is cast and stored here because the field belongs to this
        // class.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.flipper.setTag(null);
        setRootTag(root);
        // invalidate all to run the first binding
        invalidateAll();
    }
    /**
     * @inheritDoc
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // Both included bindings get the same lifecycle owner as this binding.
            this.tabHeader.setLifecycleOwner(lifecycleOwner);
            this.searchBar.setLifecycleOwner(lifecycleOwner);
    }
}
