/*
 * Binds a timer dialog with no variables, includes or observed fields, so its bind pass only
 * clears the dirty flag. The root ConstraintLayout is kept here, while the card, container, header
 * and close images, title, body and hour, minute and second text views, dividers, timer group,
 * button and progress bar go to the parent class. mapBindings fills 16 slots, finding all but the
 * root by the ids in VIEW_ID_MAP.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

public class TimerDialogBinding extends InAppMessageBinding {
    /**
     * Null because the dialog layout declares no includes.
     */
    @Nullable

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Starts at -1; invalidateAll sets 1 and executeBindings sets 0, and only hasPendingBindings
     * reads it.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TimerDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means nothing is observed, so every change is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    public TimerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor expects, not slot order; for
        // example, the button in slot 14 comes first.
        super(bindingComponent, root, 0, (MaterialButton) bindings[14], (CardView) bindings[1], (View) bindings[9], (View) bindings[11], (Group) bindings[13], (ImageView) bindings[5], (ImageView) bindings[4], (ConstraintLayout) bindings[2], (ProgressBar) bindings[15], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Slot 0 is the tagged root; slots 1 to 15 are found by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.cv_root, 1);
        VIEW_ID_MAP.put(R.id.lyt_container, 2);
        VIEW_ID_MAP.put(R.id.txt_title, 3);
        VIEW_ID_MAP.put(R.id.iv_header, 4);
        VIEW_ID_MAP.put(R.id.ib_close, 5);
        VIEW_ID_MAP.put(R.id.tv_title, 6);
        VIEW_ID_MAP.put(R.id.tv_body, 7);
        VIEW_ID_MAP.put(R.id.tv_hour, 8);
        VIEW_ID_MAP.put(R.id.divider1, 9);
        VIEW_ID_MAP.put(R.id.tv_minute, 10);
        VIEW_ID_MAP.put(R.id.divider2, 11);
        VIEW_ID_MAP.put(R.id.tv_second, 12);
        VIEW_ID_MAP.put(R.id.group_timer, 13);
        VIEW_ID_MAP.put(R.id.btn_ok, 14);
        VIEW_ID_MAP.put(R.id.progress_bar, 15);
    }
}
