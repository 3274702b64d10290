/*
 * Binds a layout whose only tracked view is a root frame and which has no variables or
 * expressions, so a binding pass only clears the dirty state. The two-argument constructor maps
 * the view tree into a one-slot array. It hands that array to the three-argument constructor,
 * which takes the frame from slot 0, clears its tag and schedules a first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameContainerBindingImpl extends SimpleBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = null;
    }

    @NonNull
    public final android.widget.FrameLayout root;
    /**
     * Dirty flag. invalidateAll sets 0x1 and executeBindings resets it to 0, so hasPendingBindings
     * reports true from construction until the first pass runs.
     */
    public long mDirtyFlags = -1L;

    public FrameContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    public FrameContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.FrameLayout) bindings[0];
        // The frame's tag is cleared once the view has been resolved into this field.
        this.root.setTag(null);
        setRootTag(root);
        // Constructing the binding leaves a pass pending, so the layout is processed once even
        // though nothing is ever set on it.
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
            if (mDirtyFlags != 0) return true;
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
            mDirtyFlags = 0;
        }
    }
}
