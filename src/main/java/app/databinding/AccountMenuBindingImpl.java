/*
 * Binds an account-menu layout and switches a group of its views on one nullable Boolean,
 * `selected`. `setSelected`, or `setVariable` with id 14, stores the value, sets dirty bit 0x1 and
 * requests a rebind; `invalidateAll` sets bit 0x2 instead. `executeBindings` takes and clears the
 * flags under the instance lock. If either bit was set, it unboxes `selected`, with null read as
 * false. It then gives the save and cancel buttons and two separator views one visibility, and a
 * third view the opposite one. No other view in the layout is driven by data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

public class AccountMenuBindingImpl extends ActionButtonsBinding {

    /**
     * No included layouts exist here, so this stays null; `mapBindings` gets null for the include
     * table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 14 of the bindings array for views found by id alone; it is
     * filled in the static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slots 1 and 3 follow the button visibility; slot 5 takes the opposite value.
     */
    @NonNull
    public final View mboundView1;
    @NonNull
    public final View mboundView3;
    @NonNull
    public final View mboundView5;

    public AccountMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 to 14: slots 0 to 5 are the tagged views and slots 6 to 14 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public AccountMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, so `onFieldChange` never
        // has work. Each cast relies on the slot order, and slot 0 is the root `LinearLayout`.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[13]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[2]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[14]
        );
        // Clears the tag the layout used to locate each bound view once that view is mapped,
        // leaving the view's tag free.
        this.btnSave.setTag(null);
        this.btnCancel.setTag(null);
        this.layoutButtons.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass; with `selected` still null, this shows the buttons and hides
        // `mboundView5`.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits; any value inside mask 0x3 is
            // enough to refresh all five views.
            mDirtyFlags = 0x2L;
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
        // 14 is the id for `selected`; any other id returns false so the caller knows the variable
        // was not taken.
        if (14 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // OR keeps a pending full-rebind bit that is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a `setSelected` that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;

        int layoutButtonsVisibility = 0;
        int layoutButtonsDividerVisibility = 0;
        // Example: `selected` = TRUE gives `layoutButtonsVisibility` GONE (8) and divider VISIBLE
        // (0); null or FALSE gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        // These bits record the chosen branch in the local copy only; the tests
                        // below look at mask 0x3 alone.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // a selected state hides the buttons and shows the last divider
            layoutButtonsVisibility = androidxDatabindingViewDataBindingSafeUnboxSelected ? View.GONE : View.VISIBLE;
            layoutButtonsDividerVisibility = androidxDatabindingViewDataBindingSafeUnboxSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are touched only when bit 0x1 or 0x2 was pending, so a pass with no change
            // leaves them alone.
            this.btnSave.setVisibility(layoutButtonsVisibility);
            this.btnCancel.setVisibility(layoutButtonsVisibility);
            this.mboundView1.setVisibility(layoutButtonsVisibility);
            this.mboundView3.setVisibility(layoutButtonsVisibility);
            this.mboundView5.setVisibility(layoutButtonsDividerVisibility);
        }
    }

    // 0x1: selected changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slots 6 to 14 hold views that carry no binding expression and are only referenced by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_subscription, 6);
        sViewsWithIds.put(R.id.txt_subscription_duration_label, 7);
        sViewsWithIds.put(R.id.btn_content_history, 8);
        sViewsWithIds.put(R.id.btn_payment_history, 9);
        sViewsWithIds.put(R.id.btn_contact_us, 10);
        sViewsWithIds.put(R.id.btn_rules, 11);
        sViewsWithIds.put(R.id.btn_faq, 12);
        sViewsWithIds.put(R.id.btn_report, 13);
        sViewsWithIds.put(R.id.txt_version, 14);
    }

}
