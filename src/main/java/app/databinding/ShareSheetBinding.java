/*
 * Concrete binding for a share sheet. It finds fourteen views by id: a frame container, a set of
 * share-target rows, a close button and a constraint root. It passes thirteen of them to the base
 * class and keeps the root itself. There are no variables or expressions, so the single dirty bit
 * only marks that the first pass is pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareSheetBinding extends ShareDialogBinding2  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The ids map to slots 1 to 13; slot 0 is the root layout, which is read separately after
        // the super call.
        viewIds.put(ir.elbevan.app.R.id.cv_root, 1);
        viewIds.put(ir.elbevan.app.R.id.ln_list_item, 2);
        viewIds.put(ir.elbevan.app.R.id.ln_bale, 3);
        viewIds.put(ir.elbevan.app.R.id.ln_eitta, 4);
        viewIds.put(ir.elbevan.app.R.id.ln_igap, 5);
        viewIds.put(ir.elbevan.app.R.id.ln_sorosh, 6);
        viewIds.put(ir.elbevan.app.R.id.ln_share_telegram, 7);
        viewIds.put(ir.elbevan.app.R.id.ln_share_whatsapp, 8);
        viewIds.put(ir.elbevan.app.R.id.ln_direct_instagram, 9);
        viewIds.put(ir.elbevan.app.R.id.ln_share_sms, 10);
        viewIds.put(ir.elbevan.app.R.id.ln_share_clipboard, 11);
        viewIds.put(ir.elbevan.app.R.id.ln_share_more, 12);
        viewIds.put(ir.elbevan.app.R.id.btn_close, 13);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit pending until invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;
    public ShareSheetBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root plus the thirteen registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    public ShareSheetBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters come in a different order from the slots. The close button (13)
        // comes first, then the frame (1), then the rows in the order 3, 9, 4, 5, 2, 11, 12, 10,
        // 7, 8, 6. A wrong index here swaps which row each field refers to.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding, and
        // invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Every id is reported as set, though no variable is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock keeps this consistent with hasPendingBindings, which reads the
        // flag under the same lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
