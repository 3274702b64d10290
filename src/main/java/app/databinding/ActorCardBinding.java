/*
 * Binds one grid card. mapBindings finds the root, iv_avatar and txt_name; setVm stores a vm and
 * marks bit 0x1; executeBindings later writes the vm's English name into txt_name. Bit 0x2 is set
 * by invalidateAll and forces the same write with whatever vm is held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

/**
 * Binding for item_stars_grid.
 */
public class ActorCardBinding extends ItemStarsGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
    }


    private long mDirtyFlags = -1L;

    public ActorCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-redraw bit is set here, and it alone passes the 0x3 check in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        // 30 is the vm variable's id; any other id returns false and leaves the binding unchanged.
        if (30 == variableId) {
            setVm((org.sollador.android.model.response.content.StartListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable org.sollador.android.model.response.content.StartListItem vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the same lock the setters take, so a change made
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 vm, 0x2 full redraw
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setVm(item) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so txt_name
            // shows item's English name. A null vm clears the text, and the avatar is not bound
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, mVm != null ? mVm.getEnglishName() : null);
        }
    }
}
