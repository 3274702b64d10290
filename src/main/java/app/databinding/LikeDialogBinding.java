/*
 * Binds a like/dislike dialog layout that has no variables. The static table places the inner
 * layout and three buttons in slots 1 to 4, the root frame sits in slot 0, and the second
 * constructor casts each slot to the type PlayerControlsBaseBinding expects. The dirty flags only
 * track whether a pass is pending: invalidateAll sets a bit and requests a rebind, and
 * executeBindings clears it without touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ir.elbevan.app.R;

public class LikeDialogBinding extends PlayerControlsBaseBinding  {
    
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
        sparseIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the constructor: 1 is the ConstraintLayout,
        // 2 to 4 are the ImageButtons.
        sparseIds.put(R.id.layout_like, 1);
        sparseIds.put(R.id.btn_close, 2);
        sparseIds.put(R.id.btn_dislike, 3);
        sparseIds.put(R.id.btn_like, 4);
    }

    /**
     * All bits start set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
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
                // Any nonzero value is enough for hasPendingBindings to return true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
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
    public LikeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 is the root frame plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
    }
    public LikeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to FrameLayout and passed last as the overlay frame.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (ImageButton) bindings[3],
                (ImageButton) bindings[4], (ConstraintLayout) bindings[1], (FrameLayout) bindings[0]);
        // Clears the tag on the root frame after mapBindings has located it.
        this.overlayFrame.setTag(null);
        setRootTag(root);
        // invalidate all to run the first binding
        invalidateAll();
    }
}
