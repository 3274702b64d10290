/*
 * Binds a notification list screen that includes an error-page layout as a nested binding. The
 * views are mapped into the parent's fields, and the nested binding is registered as contained.
 * Invalidation, pending checks, the lifecycle owner and rebinding all pass through to it. The
 * screen binds no data of its own: executeBindings clears its flags and then runs the nested
 * binding's pending work. A change reported by the nested binding on field 0 marks dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ir.elbevan.app.R;

public class NotificationBinding extends HomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        // The include table is sized for all eight slots. The root, slot 0, contains the
        // error-page layout, whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"layout_error_page"},
                new int[]{1},
                new int[]{R.layout.layout_error_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.ic_back, 4);
        sViewsWithIds.put(R.id.rv_notification, 5);
        sViewsWithIds.put(R.id.txt_empty_list, 6);
        sViewsWithIds.put(R.id.pb_progress, 7);
    }

    public NotificationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange treats local field 0 as the nested
        // error-page binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ButtonBarBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (TextView) bindings[6]
        );
        // Registering the nested binding makes this one its container, so rebind requests from the
        // error page go through this binding.
        setContainedBinding(this.includedBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the nested binding follows the same lifecycle as this screen.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh reaches the error page as well.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorPageChange((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onErrorPageChange(ButtonBarBinding ErrorPage, int fieldId) {
        // Only field id 0, which reports a change to the nested binding as a whole, sets a bit and
        // returns true. Any other id returns false, so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, inside this binding's pass.
        executeBindingsOn(includedBinding);
    }
    /* flag mapping
        flag 0 (0x1L): ErrorPage
        flag 1 (0x2L): null
    flag mapping end*/
}
