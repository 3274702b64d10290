/*
 * Binds an episodes list dialog layout that has no variables, so only the view lookup and pending
 * state matter. The static table maps three view ids to slots in the bindings array, and the
 * second constructor casts those slots and hands them to ListDialogBinding. invalidateAll sets one
 * dirty bit and asks for a rebind, and executeBindings only clears the flags, so the pending state
 * ends after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.elbevan.app.R;

public class EpisodesBinding extends ListDialogBinding  {
    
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
        // Each value is the slot mapBindings fills with that view; slot 0 holds the root, which
        // the constructor passes as the container.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.btn_episode, 1);
        sparseIds.put(R.id.btn_episodes, 2);
        sparseIds.put(R.id.rv_result, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true before the first pass.
     */
    public long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view takes a value here, so a pass only clears the flags under the same lock the
            // other methods use.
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
                // Assigns rather than ORs, which still leaves the flags nonzero until
                // executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled although nothing is stored.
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
    public EpisodesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }
    public EpisodesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.container.setTag(null);
        // Attaches this binding to root so it can later be retrieved from that view.
        setRootTag(root);
        // invalidate all to run the first binding
        invalidateAll();
    }
}
