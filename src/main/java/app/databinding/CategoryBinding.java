/*
 * Binds a card layout whose only variable is a title string. The constructor maps the inflated
 * views into an array, hands them to the superclass and marks everything dirty. setTitle records a
 * dirty bit, notifies observers and requests a rebind. executeBindings then takes and clears the
 * bits and passes the title to ImageBindingAdapters.loadImageUrl for the image view. mDirtyFlags
 * is shared by all these methods and is read or reset only under the instance lock.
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

public class CategoryBinding extends CardImageBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title view is located by resource id. The card in slot 0 and the image in slot
        // 1 are found through their layout tags, which is why three slots are mapped below.
        sViewsWithIds.put(R.id.cat_title, 2);
    }

    public CategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // The card and image are captured by now, so their binding tags are cleared.
        this.image.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh. Assigning it replaces any pending bits, since a full
            // refresh covers them.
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
        // id of the layout's binding variable
        switch (variableId) {
            case 8:
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // OR rather than assign keeps a pending full-refresh bit. For example, 0x2 | 0x1 = 0x3
            // right after construction.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter that races this call then sets its bit on
        // the fresh zero and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitle;
        // 0x3 is the title bit plus the full-refresh bit. Either one alone, or both, makes the
        // image reload.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImageUrl(this.image, mTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
