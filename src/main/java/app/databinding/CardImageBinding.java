/*
 * Binds a card layout whose one variable, a name string, is passed to
 * ImageBindingAdapters.loadImageUrl on the inherited iconImage view. setName records dirty bit
 * 0x1, notifies property id 8 and requests a rebind, while invalidateAll records bit 0x2.
 * executeBindings takes and clears the bits under the object lock and reloads the image when
 * either bit was set. Slot 0 of the mapped views is the CardView and slot 1 the icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

public class CardImageBinding extends NameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds =
            null;

    /**
     * The initial -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2, so
     * after construction only the invalidation bit is pending.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final CardView cardView;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 2 view slots from the root; both the include table and the id table are null
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields to the parent; slot 1 becomes the parent's iconImage.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.iconImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind, so loadImageUrl runs even if setName is never called; it then
        // receives a null name.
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
        // Only variable id 8 is accepted, cast to String; any other id leaves state alone and
        // returns false.
        if (8 == variableId) {
            setName((String) variable);
        }
		else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized (this) {
            // Bit 0x1 marks the name as changed; the lock keeps this from racing with
            // executeBindings reading and clearing the flags.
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
        // Copying and resetting under the lock means a setName arriving during the bind sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = this.name;

        // Mask 3 covers both bits, 0x1 for the name and 0x2 for invalidateAll. For example, flags
        // of 0x2 right after construction still load the image with the current name.
        if ((dirtyFlags & 3L) != 0) {

                ImageBindingAdapters.loadImageUrl(this.iconImage, name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}
