/*
 * Concrete binding for a selected-items panel with no variables. It resolves a FrameLayout root
 * and seven id-mapped views, passes the seven to the CardRecyclerBinding parent and keeps the root
 * in its own frameLayout field. Dirty tracking uses the single bit 0x1 set by invalidateAll;
 * hasPendingBindings checks it and executeBindings only clears it, since no view takes bound data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.elbevan.app.R;

public class SelectedItemsBinding extends CardRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Slots 1 to 7 come from this id map; slot 0, the FrameLayout root, is not in it.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.txt_selected_item, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.gp_selected_items, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.crd_list, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }

    /**
     * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1;
    /**
     * The layout root at slot 0, kept here because it is not among the views passed to the parent.
     */
    @NonNull
    public final FrameLayout frameLayout;

    public SelectedItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SelectedItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, not slot order. For example, the card list
        // at slot 6 comes first and the RecyclerView at slot 7 fifth.
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (Group) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[2]
                , (View) bindings[5]);
        // Assigned after the super call, since Java allows this class's final fields to be set
        // only once the parent constructor has returned.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a pending bind so that hasPendingBindings reports true
            // until executeBindings runs.
            mDirtyFlags = 1;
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
        boolean variableSet = true;
		return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the entire bind; nothing is written to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
