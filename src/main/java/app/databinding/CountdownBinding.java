/*
 * Switches a countdown layout between two view groups according to one Boolean, expired.
 * setExpired stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the flags under the lock and treats null as false. When not expired it shows the countdown
 * group and hides the expired group, and when expired it does the reverse. The day, hour, minute
 * and second progress bars and text views are mapped and handed to the parent, but nothing here
 * writes to them, and three other Boolean setters only store their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class CountdownBinding extends CountdownBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id fixes the slot its view takes in the bindings array: slots 3 to 10 hold these
        // id-mapped progress bars and text views. Slots 0 to 2 are left to the views found through
        // binding tags.
        sViewsWithIds.put(R.id.pb_day, 3);
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.pb_hour, 5);
        sViewsWithIds.put(R.id.tv_hour, 6);
        sViewsWithIds.put(R.id.pb_minute, 7);
        sViewsWithIds.put(R.id.tv_minute, 8);
        sViewsWithIds.put(R.id.pb_second, 9);
        sViewsWithIds.put(R.id.tv_second, 10);
    }

    public CountdownBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, one per mapped view, match the highest index 10 read in the constructor
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        this.container.setTag(null);
        this.countdownGroup.setTag(null);
        this.expiredGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set and is narrowed to 0x2 by the constructor's invalidateAll. Any
     * nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-invalidate bit. Flag 0 (0x1) marks a new
                // expired value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the expired variable id. Any other id returns false.
        if (19 == variableId) {
            // The value must be a Boolean or null; any other type makes this cast throw
            // ClassCastException.
            setExpired((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The including screens pass these on; no expression of this layout reads them.
    @Override
    public void setShowFavorite(@Nullable Boolean showFavorite) {
        this.mShowFavorite = showFavorite;
    }

    @Override
    public void setShowPlay(@Nullable Boolean showPlay) {
        this.mShowPlay = showPlay;
    }

    @Override
    public void setBookmarked(@Nullable Boolean bookmarked) {
        this.mBookmarked = bookmarked;
    }

    @Override
    public void setExpired(@Nullable Boolean expired) {
        this.mExpired = expired;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expired = mExpired;
        int expiredViewGONEViewVISIBLE = 0;
        int expiredViewVISIBLEViewGONE = 0;
        boolean expiredBoolean = false;

        // Example: expired true gives the countdown group GONE and the expired group VISIBLE.
        // Expired false or null unboxes to false and gives the opposite, so after each bind
        // exactly one of the two groups is visible.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(expired)
                expiredBoolean = ViewDataBinding.safeUnbox(expired);
            if((dirtyFlags & 0x3L) != 0) {
                if(expiredBoolean) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(expired) ? View.GONE : View.VISIBLE
                expiredViewGONEViewVISIBLE = ((expiredBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(expired) ? View.VISIBLE : View.GONE
                expiredViewVISIBLEViewGONE = ((expiredBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both groups are written whenever either bit was set. A rebind after invalidateAll
        // therefore restores them even when expired has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.countdownGroup.setVisibility(expiredViewGONEViewVISIBLE);
            this.expiredGroup.setVisibility(expiredViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): expired
        flag 1 (0x2L): null
    flag mapping end*/
}
