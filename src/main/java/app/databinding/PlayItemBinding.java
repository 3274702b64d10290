/*
 * Binds a play item row whose one String variable, stored in the inherited text field, is passed
 * as an image address to ImageBindingAdapters.loadImageUrl on leftIcon. setText sets dirty bit
 * 0x1, notifies property id 8 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits and loads the image when either was set. The
 * title, progress bar and button views are found by id and handed to the parent without being
 * written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

import app.adapters.ImageBindingAdapters;

public class PlayItemBinding extends TitleTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Slots 2 to 6 are found by view id; slots 0 and 1 are the only ones whose tags the
        // constructor clears and the only ones touched afterwards.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.img_play, 4);
        sViewsWithIds.put(R.id.btn_play, 5);
        sViewsWithIds.put(R.id.btn_my_list_available_now, 6);
    }

    /**
     * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public PlayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 is the container, 1 is leftIcon, and 2 to 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PlayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]);
        // Clears the tags mapBindings used on the two tagged views.
        this.leftIcon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first bind; if setText is never called, loadImageUrl receives a null
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Variable id 8 goes to setText and other ids return false. The value is only used as the
        // image address in executeBindings; no TextView receives it.
        if (8 == variableId) {
            setText((String) variable);
        }
		else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 0x1 marks the text as changed, set under the lock that executeBindings also
            // takes.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setText during the bind raise a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        // Mask 3 covers both bits: after construction the flags are 0x2, so the first pass loads
        // the image, and a later setText gives 0x1 and reloads it.
        if ((dirtyFlags & 3L) != 0) {

                ImageBindingAdapters.loadImageUrl(this.leftIcon, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
