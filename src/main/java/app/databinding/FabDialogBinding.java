/*
 * Binds a dialog layout with a card, two text views and a close floating action button, none of
 * them data-bound. Four views are found by id into slots 1 to 4 of a five-slot array, with slot 0
 * holding the ConstraintLayout root. The constructor passes slots 4, 1, 2 and 3, in that order, to
 * FabCardBinding. invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class FabDialogBinding extends FabCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 4 is the largest key, which is why mapBindings is called with size 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView2, 1);
        sViewsWithIds.put(R.id.sim_etebari, 2);
        sViewsWithIds.put(R.id.sim_sabet, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }

    /**
     * All bits start set. invalidateAll in the constructor narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FabDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FabDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], the close button, comes first because the superclass constructor lists that
        // parameter first.
        super(bindingComponent, root, 0, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4], (androidx.cardview.widget.CardView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]

        );
        // Slot 0 is the root and is kept in this class's own field, not passed up.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x1 set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change is reported as needing no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flag; executeBindings writes nothing to the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
