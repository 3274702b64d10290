/*
 * Binds the login form flipper. It maps eighteen id'd views into the FormBinding fields and drives
 * three of them from the checked, visible and errorText values. Each setter stores its value, sets
 * one dirty bit (0x1, 0x2 or 0x4) and asks for a rebind. invalidateAll sets 0x8, which every mask
 * in executeBindings includes. No variable is settable by id and nothing is observed, so the typed
 * setters are the only way values come in; the login dialog binding calls setErrorText and
 * setChecked on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

/**
 * Binding for layout_login_dynamic_flipper.
 */
public class LoginBinding4 extends FormBinding {

    /**
     * The form includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are those FragmentLogin dispatches clicks on and moves with its constraint sets.
        sViewsWithIds.put(R.id.btn_guest_login_verification_code, 1);
        sViewsWithIds.put(R.id.login_txt_terms, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.btn_submit_verification_code, 4);
        sViewsWithIds.put(R.id.btn_guest_login, 5);
        sViewsWithIds.put(R.id.btn_user_gift_code, 6);
        sViewsWithIds.put(R.id.remember_check_box, 7);
        sViewsWithIds.put(R.id.lyt_edit_text, 8);
        sViewsWithIds.put(R.id.lyt_edit_text_verification_code, 9);
        sViewsWithIds.put(R.id.progress_frame, 10);
        sViewsWithIds.put(R.id.button_container, 11);
        sViewsWithIds.put(R.id.actions_layout, 12);
        sViewsWithIds.put(R.id.txt_see_rules, 13);
        sViewsWithIds.put(R.id.link_container, 14);
        sViewsWithIds.put(R.id.footer_container, 15);
        sViewsWithIds.put(R.id.btn_wrong_phone, 16);
        sViewsWithIds.put(R.id.txt_phone, 17);
        sViewsWithIds.put(R.id.form_container, 18);
    }


    private long mDirtyFlags = -1L;

    public LoginBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 19: slot 0 for the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LoginBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the FormBinding constructor, not the slot order. Slot 18,
        // form_container, goes eleventh, right after progress_frame. The root in slot 0 is not
        // passed at all.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (org.sollador.android.core.util.progresshandler.ProgressiveButton) bindings[3]
            , (org.sollador.android.core.util.progresshandler.ProgressiveButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets 0x8 alone. The masks 0x9, 0xa and 0xc each contain it, so all three views
            // are bound again on the next pass.
            mDirtyFlags = 0x8L;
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
        // Every id reports unhandled, because values arrive only through the typed setters below.
        return false;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // No property change is notified here. Observers of this binding's properties are not
        // told; only the view update is scheduled.
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setErrorText(@Nullable String errorText) {
        this.errorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no observable, so no field change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x9 is the checked bit 0x1 plus the all bit 0x8. The primary button is enabled
        // only when checked is true and rememberCheckBox is ticked at the moment of binding; for
        // example, checked true with the box clear gives false. Ticking the box sets no dirty bit,
        // so the button only catches up at the next pass started by a setter or by invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
            this.primaryProgressButton.setEnabled(checked && this.rememberCheckBox.isChecked());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The mask 0xa is the visible bit 0x2 plus 0x8. The secondary button's enabled state
            // follows visible alone.
            this.secondaryProgressButton.setEnabled(visible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The mask 0xc is the errorText bit 0x4 plus 0x8. The text is written to hintText
            // through the standard binding adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, errorText);
        }
    }
}
