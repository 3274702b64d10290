/*
 * Concrete binding for a report dialog. It finds six views by id: a scroll view, a confirm button,
 * an input layout with its edit text and a spinner, all under a linear root. It passes five of
 * them to the base class and keeps the root. There are no variables or expressions, so the dirty
 * flag only marks the first pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReportBinding extends ReportDialogBinding2  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ir.elbevan.app.R.id.constraintLayout, 1);
        viewIds.put(ir.elbevan.app.R.id.confirm, 2);
        viewIds.put(ir.elbevan.app.R.id.input, 3);
        viewIds.put(ir.elbevan.app.R.id.edt, 4);
        viewIds.put(ir.elbevan.app.R.id.sp_report_item, 5);
    }
    /**
     * Unlike the other five views, the root is kept in this class rather than passed to the base
     * class.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public ReportBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids above at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public ReportBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (button, scroll view, edit text, input
        // layout, spinner), and each slot index must match the id registered for it above.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (org.sollador.android.util.customView.Spinner) bindings[5]
            );
        // Read from slot 0 once super returns. Its tag is then cleared and the root is tagged with
        // this binding before the first rebind is requested.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it keeps hasPendingBindings true until
                // executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
