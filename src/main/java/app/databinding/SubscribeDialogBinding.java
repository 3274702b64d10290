/*
 * Binds the subscribe dialog layout to its views without any data variables. The id table places
 * the title, the message, the sub-message and the subscribe, download and close buttons in fixed
 * slots, and the root container takes slot 0. The only dirty bit, 0x1, marks a full refresh. It is
 * set in the constructor through invalidateAll and cleared by executeBindings, which has no view
 * values to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

public class SubscribeDialogBinding extends DialogButtonsBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are the indices the constructor reads back, so changing one here
        // means changing it there too.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.txt_message, 2);
        sViewsWithIds.put(R.id.txt_submessage, 3);
        sViewsWithIds.put(R.id.btn_subscribe, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
    }

    public long mDirtyFlags = -1L;

    public SubscribeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root container plus the six views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SubscribeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which takes the close, download and
        // subscribe buttons as slots 6, 5 and 4.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Only the root container's binding marker is cleared. setRootTag then links the root view
        // to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use. hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags = 1L;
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
        // Resetting the flags is the whole pass, since no view here takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
