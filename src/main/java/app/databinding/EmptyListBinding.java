/*
 * Binds a small empty-list layout. mapBindings fills a three-slot array: slots 1 and 2 are found
 * by id through the static table, and slot 0 is the root LinearLayout. The constructor hands the
 * image and text views to IconTextBinding2 and keeps the root in its own field. With no bound
 * variables, the dirty-flag methods only record whether the initial rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class EmptyListBinding extends IconTextBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 2 is the largest key, which is why mapBindings is called with size 3.
        sViewsWithIds.put(R.id.txt_empty_my_list, 1);
        sViewsWithIds.put(R.id.img_checked, 2);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout root;

    public EmptyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass constructor's order: the image view from slot 2 comes before the
        // text view from slot 1.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[1]

        );
        // The root is cast here rather than passed to the superclass, so this field is the only
        // typed handle to it.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Uses the View parameter, not the field, to attach this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the single bit 0x1, which keeps hasPendingBindings true
            // until executeBindings clears it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; no view is updated afterwards.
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
