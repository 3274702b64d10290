/*
 * Binds a screen whose root ConstraintLayout contains a toolbar with a back button and title text,
 * a tab layout, a view flipper and two RecyclerViews. Those seven views are found by resource id
 * into an eight-slot array and handed to the superclass in its own parameter order, while the root
 * is kept in this class's own field. No variables are declared, so each binding pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.elbevan.app.R;

public class RewardActivityBinding extends MainScreenBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Each resource id gets a fixed slot from 1 to 7; slot 0 holds the root, which is cast to
        // ConstraintLayout in the constructor.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.ib_back, 2);
        viewIds.put(R.id.txt_appbar_title, 3);
        viewIds.put(R.id.tabLayout, 4);
        viewIds.put(R.id.viewFlipper, 5);
        viewIds.put(R.id.rv_reward_history, 6);
        viewIds.put(R.id.rv_reward, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public RewardActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public RewardActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: the back button in slot 2 comes
        // first, and slot 7 is passed before slot 6.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ViewFlipper) bindings[5]
        );
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x1 bit only marks a pass as pending, because executeBindings has no expressions
            // and simply resets it.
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
            // No variables exist, so resetting the flags completes the pass.
            dirtyFlags = 0;
        }
    }
}
