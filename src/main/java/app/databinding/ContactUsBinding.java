/*
 * Binds the contact-us layout to its views and to one included layout. The static tables send each
 * view id, and the include, to a fixed slot in the array that mapBindings fills, and the
 * constructor passes those slots to the base class. The class holds no data variables. Its only
 * state is mDirtyFlags, where bit 0x1 marks a change of the included binding and bit 0x2 a full
 * refresh. Invalidation, pending checks, the lifecycle owner and execution are all passed on to
 * loadingLayout, so the two bindings refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

public class ContactUsBinding extends AuthFormBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 10 matches the slot count given to mapBindings. The one include is declared on
        // slot 0, the root, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[]{"layout_error_page"}
                , new int[]{1}
                , new int[]{R.layout.layout_error_page});
        // Each entry sends a view found by id to a fixed slot. The constructor reads the slots
        // back by the same numbers, so a number changed here must also change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_contact_us_desc, 2);
        sViewsWithIds.put(R.id.txt_contact_us_desc, 3);
        sViewsWithIds.put(R.id.btn_contact, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.action_send, 8);
        sViewsWithIds.put(R.id.edit_text, 9);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (MaterialButton) bindings[4]
                , (EditText) bindings[9]
                , (ButtonBarBinding) bindings[1]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );
        // Registers the included binding as a child, so its changes and rebinds are driven from
        // this binding.
        setContainedBinding(this.loadingLayout);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-refresh
            // bit.
            mDirtyFlags = 2L;
        }
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting on this binding
        // waits on both.
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onErrorPageChanged((ButtonBarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onErrorPageChanged(ButtonBarBinding errorPage, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view here takes a bound value, so execution only clears the flags and then runs
            // the included binding's own pending work.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }

}
