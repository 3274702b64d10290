/*
 * Binds fragment_club by mapping its seventeen id'd views into ScreenBindingBase: twelve
 * MaterialButtons, a loading progress bar and four text views. Slot 0, the root, is not passed. No
 * variable or observable is bound, so the dirty flag only records whether the first pass has run;
 * the buttons' actions and the points texts are not set by executeBindings.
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
 * Binding for fragment_club.
 */
public class LotteryHubBinding extends ScreenBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here fix where each view is placed in the constructor call below.
        // Inserting an id means shifting every later slot and raising the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_award, 1);
        sViewsWithIds.put(R.id.btn_club_info, 2);
        sViewsWithIds.put(R.id.btn_gift_guide, 3);
        sViewsWithIds.put(R.id.btn_invite, 4);
        sViewsWithIds.put(R.id.btn_invite_code, 5);
        sViewsWithIds.put(R.id.btn_leader_board, 6);
        sViewsWithIds.put(R.id.btn_lottery, 7);
        sViewsWithIds.put(R.id.btn_lottery_code, 8);
        sViewsWithIds.put(R.id.btn_lottery_guide, 9);
        sViewsWithIds.put(R.id.btn_quale_ren, 10);
        sViewsWithIds.put(R.id.btn_share_club, 11);
        sViewsWithIds.put(R.id.btn_sub_history, 12);
        sViewsWithIds.put(R.id.reward_loading, 13);
        sViewsWithIds.put(R.id.txt_club_help, 14);
        sViewsWithIds.put(R.id.txt_invite_points, 15);
        sViewsWithIds.put(R.id.txt_lottery, 16);
        sViewsWithIds.put(R.id.txt_lottery_points, 17);
    }


    private long mDirtyFlags = -1L;

    public LotteryHubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 18: slot 0 for the root plus the seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LotteryHubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 12 are the buttons, 13 is the progress bar and 14 to 17 are the text views.
        // The casts must match the widget types in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole binding. It is set here and cleared by executeBindings.
            mDirtyFlags = 0x1L;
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
        // No variable exists, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // This pass only clears the flags, so hasPendingBindings turns false without any view
            // changing.
            mDirtyFlags = 0;
        }
    }
}
