/*
 * Binds a crop screen layout in which nothing is data-bound. The static table maps eight view ids
 * to slots 1 to 8 of the array that mapBindings fills, and slot 0 is the root LinearLayout. The
 * second constructor casts those slots into the view fields of CropImageBinding. Because there are
 * no variables or expressions, the dirty-flag methods only track whether the initial rebind is
 * still pending, and executeBindings just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class CropActivityBinding extends CropImageBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are indexes into the bindings array. The size 9 passed to
        // mapBindings must exceed the largest index, 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.btn_rotate, 4);
        sViewsWithIds.put(R.id.btn_flip_vertical, 5);
        sViewsWithIds.put(R.id.btn_flip_horizontal, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.cropImageView, 8);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x1, the
     * only flag this layout defines.
     */
    public long mDirtyFlags = -1L;

    public CropActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CropActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not index order. For example,
        // bindings[7] becomes the first image button and bindings[3] the MaterialButton.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageButton) bindings[7], (androidx.appcompat.widget.AppCompatImageButton) bindings[6], (androidx.appcompat.widget.AppCompatImageButton) bindings[5], (androidx.appcompat.widget.AppCompatImageButton) bindings[4], (com.google.android.material.button.MaterialButton) bindings[3], (com.theartofdev.edmodo.cropper.CropImageView) bindings[8], (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.Toolbar) bindings[2]

        );
        // Clears the layout tag that mapBindings used to find the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and schedules the first rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings clears the flags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a flag set
        // concurrently is either taken here or kept for the next pass. Nothing is then written to
        // the views.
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
