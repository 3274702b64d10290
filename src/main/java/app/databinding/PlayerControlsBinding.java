/*
 * Binds a player-controls layout whose one variable, a subtitle string, is loaded as an image URL
 * into the ShapeableImageView. setVariable routes id 8 to setSubtitle, which stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the bits and
 * calls ImageBindingAdapters.loadImageUrl whenever bit 0x1 or the initial-bind bit 0x2 is set. The
 * views come from a five-slot array in which slots 2 to 4 are found by id and slots 0 and 1 are
 * not in the table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

public class PlayerControlsBinding extends ImageTitleBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.btn_play, 3);
        sViewsWithIds.put(R.id.txt_time, 4);
    }

    public long mDirtyFlags = -1L;

    public PlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1, the root layout and the shaped image, are missing from the id table.
        // These are the two views whose tags are cleared below.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ProgressBar) bindings[2], (android.widget.TextView) bindings[4]

        );
        this.shapeImageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the initial bind. With it set, the first executeBindings calls
            // loadImageUrl even if setSubtitle was never called, passing null.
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
        // Only id 8 is accepted; any other id returns false and nothing is stored.
        if (8 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String mSubtitle) {
        // Stored before the flag is set, so the rebind the flag triggers reads the new value.
        this.mSubtitle = mSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 8 that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No field is observed, so no change ever forces a rebind.
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSubtitle = this.mSubtitle;

        // Mask 0x3 covers both the subtitle flag and the initial-bind flag. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2 ≠ 0, so the adapter runs.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadImageUrl(this.shapeImageView, mSubtitle);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mSubtitle
        flag 1 (0x2L): null
    flag mapping end*/
}
