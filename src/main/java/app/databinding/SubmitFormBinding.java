/*
 * Binds a form laid out in a MaterialCardView: a title, a progress bar, an edit text and a submit
 * button, found by id and passed to the superclass with the card as root. There are no variables,
 * so executeBindings has nothing to write and the flag only marks the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.elbevan.app.R;

public class SubmitFormBinding extends SearchFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 are looked up by these ids, and slot 0 is the card itself.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.txt_title, 1);
        viewsWithIds.put(R.id.progressBar, 2);
        viewsWithIds.put(R.id.edt_input, 3);
        viewsWithIds.put(R.id.btnSubmit, 4);
    }

    public long dirtyFlags = -1L;
    public SubmitFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public SubmitFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: button 4, card 0,
        // input 3, progress 2, title 1.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (MaterialCardView) bindings[0]
            , (EditText) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the card, slot 0, has a layout tag to clear, because the other views are found by
        // id.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, as no variable can mark anything else dirty.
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
            // No id is matched, yet true comes back for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag, which turns hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
