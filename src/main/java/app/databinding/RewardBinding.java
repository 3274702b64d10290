/*
 * Binds one reward history row: seven views found by id, together with the root ConstraintLayout,
 * are handed to ContentCardBinding2. Its one variable, title (id 28), is stored by setTitle, which
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. When either bit is
 * set, executeBindings passes the title to ImageBindingAdapters.loadImageUrl together with the
 * center image.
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
 * Binding for item_reward_history_list.
 */
public class RewardBinding extends ContentCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the constructor casts in order; slot 0 is the root, so mapBindings
        // gets an array size of 8.
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.bottom_divider, 2);
        sViewsWithIds.put(R.id.left_image, 3);
        sViewsWithIds.put(R.id.right_image, 4);
        sViewsWithIds.put(R.id.center_image, 5);
        sViewsWithIds.put(R.id.caption_text, 6);
        sViewsWithIds.put(R.id.footer_divider, 7);
    }


    private long mDirtyFlags = -1L;

    public RewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, cast to ConstraintLayout, and the remaining slots line up with
        // the id map above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind, which keeps bit 0x1 free to mark title changes alone.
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
        // Only id 28 (title) is accepted, and a non-String value for it throws on the cast; any
        // other id returns false.
        if (28 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The value is stored before the dirty bit is set, so a rebind started by the flag sees
        // the new title.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 28 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x3 mask covers both bits: right after construction the flags are 0x2, and a
        // setTitle call then makes them 0x3, so either way the image is loaded on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapters.ImageBindingAdapters.loadImageUrl(this.centerImage, mTitle);
        }
    }
}
