/*
 * Fills one grid cell with a StartListItem: a star's avatar and English name, and a dubber's
 * avatar and name. setVm, called directly or through setVariable, stores the item and raises dirty
 * bit 0x1, while invalidateAll raises bit 0x2. On the next rebind, executeBindings reads and
 * clears the bits under the object lock. If either bit was set, it pushes all four values into the
 * views. The four views are private and are found through the layout's binding tags, because
 * sViewsWithIds is empty.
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
 * Binding for item_stars_and_dubber_grid_new.
 */
public class CastItemBindingImpl extends ItemStarsAndDubberGridNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }


    @NonNull
    private final android.widget.ImageView starImage;
    @NonNull
    private final android.widget.TextView starName;
    @NonNull
    private final android.widget.ImageView dubberImage;
    @NonNull
    private final android.widget.TextView dubberName;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 holds the four tagged views in slots 1 to 4. Slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.starImage = (android.widget.ImageView) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view. After
        // setRootTag, only the root carries a binding tag.
        this.starImage.setTag(null);
        this.starName = (android.widget.TextView) bindings[2];
        this.starName.setTag(null);
        this.dubberImage = (android.widget.ImageView) bindings[3];
        this.dubberImage.setTag(null);
        this.dubberName = (android.widget.TextView) bindings[4];
        this.dubberName.setTag(null);
        setRootTag(root);
        // Leaves a full redraw pending so the views are filled on the first pass even if setVm is
        // never called. In that case mVm is null and every value handed to the adapters is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 30 is the id setVm reports through notifyPropertyChanged. Any other id leaves the item
        // untouched and returns false, telling the caller the variable does not belong to this
        // layout.
        if (30 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives under id 30.
            setVm((org.sollador.android.model.response.content.StartListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable org.sollador.android.model.response.content.StartListItem vm) {
        this.mVm = vm;
        synchronized (this) {
            // Or-ed in under the lock so a concurrent executeBindings cannot lose this bit between
            // reading and clearing mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags in one locked step. A setVm arriving while the views
        // update sets a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 vm, 0x2 full redraw: the star and, beside it, the one who dubs the star
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setVm after the first bind leaves the flags at 0x1. Since 0x1 & 0x3 is
            // 1, which is nonzero, all four views are rewritten even though only the item changed.
            // Each getter is guarded so a null mVm yields null rather than a NullPointerException.
            app.adapters.ImageBindingAdapters.loadImageUrl(this.starImage, mVm != null ? mVm.getAvatarUrl() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starName, mVm != null ? mVm.getEnglishName() : null);
            app.adapters.ImageBindingAdapters.loadImageUrl(this.dubberImage, mVm != null ? mVm.getDubberAvatar() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dubberName, mVm != null ? mVm.getDubberName() : null);
        }
    }
}
