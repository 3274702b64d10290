/*
 * Binds fragment_lottery_countdown by mapping seventeen id'd views into BaseLotteryInviteBinding.
 * These include guest and member areas controlled through three ConstraintLayout Groups, a rating
 * bar, a countdown text and score and reward texts. Slot 0, the root, is not passed. No variables
 * or observables are bound, so executeBindings only clears the dirty bit; visibility and text are
 * set outside the binding.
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
 * Binding for fragment_lottery_countdown.
 */
public class LotteryInviteBinding extends BaseLotteryInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Several of these ids are Groups, which show or hide their member views together. The
        // slot numbers fix each view's place in the constructor call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_dismiss, 2);
        sViewsWithIds.put(R.id.btn_invite, 3);
        sViewsWithIds.put(R.id.group_need_more_points, 4);
        sViewsWithIds.put(R.id.guest_container, 5);
        sViewsWithIds.put(R.id.guest_message, 6);
        sViewsWithIds.put(R.id.guest_title, 7);
        sViewsWithIds.put(R.id.member_header, 8);
        sViewsWithIds.put(R.id.member_invite_group, 9);
        sViewsWithIds.put(R.id.member_score_divider, 10);
        sViewsWithIds.put(R.id.member_score_group, 11);
        sViewsWithIds.put(R.id.rating_score, 12);
        sViewsWithIds.put(R.id.txt_countdown, 13);
        sViewsWithIds.put(R.id.txt_invite_reward, 14);
        sViewsWithIds.put(R.id.txt_need_more_points, 15);
        sViewsWithIds.put(R.id.txt_need_score, 16);
        sViewsWithIds.put(R.id.txt_your_score, 17);
    }


    private long mDirtyFlags = -1L;

    public LotteryInviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 18: the root at slot 0 plus seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LotteryInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The types differ from what the names suggest: slot 1, btn_close, is cast to ImageView,
        // and slot 10, the divider, is a plain View. The casts must match the layout's widgets, or
        // construction throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.TextView) bindings[13]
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
            // One bit marks everything dirty. It is cleared by the next executeBindings.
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
        // With no variables, every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does. No Group or text view is changed here.
            mDirtyFlags = 0;
        }
    }
}
