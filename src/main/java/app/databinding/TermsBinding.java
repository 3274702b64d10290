/*
 * Concrete binding for a layout with a web view, a progress bar and a floating close button under
 * a linear root. The views are found by id into four slots: three go to the base class and the
 * root is kept here. Since there are no variables, the dirty bit only records the pending first
 * pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermsBinding extends TermsBaseBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 3 hold the listed ids; slot 0 is the root.
        viewIds.put(ir.elbevan.app.R.id.terms, 1);
        viewIds.put(ir.elbevan.app.R.id.progress, 2);
        viewIds.put(ir.elbevan.app.R.id.btn_close, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public TermsBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots match the root plus three ids; a smaller count would make the casts below
        // index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public TermsBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: close button (3), progress bar (2), web view (1).
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is requested only after every field and tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
