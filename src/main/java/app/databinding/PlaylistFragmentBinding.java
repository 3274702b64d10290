/*
 * Binds a playlist screen made of a toolbar, two icons, a title, a TabLayout and a ViewPager.
 * mapBindings fills seven slots from the id table, the second constructor hands slots 1 to 6 to
 * MainTabBaseBinding and keeps slot 0 as rootLayout here. setVariable routes ids 10 and 13 to
 * setters that only store Boolean values in private fields; executeBindings binds nothing and just
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.elbevan.app.R;

public class PlaylistFragmentBinding extends MainTabBaseBinding  {
    
    /**
     * The included layouts
     */
    @Nullable
    public final static IncludedLayouts includedLayouts;

    /**
     * The views to bind to layout resources. This is sparse array
     */
    @Nullable
    public final static SparseIntArray sparseIds;

    static {
        includedLayouts = null;
        // Each id's value is its slot; the constructor casts slots 1 to 6 in the order
        // MainTabBaseBinding takes them.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.toolbar, 1);
        sparseIds.put(R.id.ic_back, 2);
        sparseIds.put(R.id.ic_search, 3);
        sparseIds.put(R.id.txt_appbar_title, 4);
        sparseIds.put(R.id.tabLayout, 5);
        sparseIds.put(R.id.vp_playlist, 6);
    }
    /**
     * Declared in this class rather than the base, so it is assigned only after the super call.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits start set, so the binding is pending until the first pass.
     */
    public long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is bound here; clearing the flags ends the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value keeps hasPendingBindings true until the next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-Boolean value fails the cast; null passes through to the setter, and other ids
        // return false.
        switch (variableId) {
            case 10 : {
                setLoading((Boolean) variable);
                break;
            }
            case 13 : {
                setEmpty((Boolean) variable);
                break;
            }
            default: 
                return false;
        }
        return true;
    }

    /**
     *
     * @param bindingComponent the binding component
     */
    public PlaylistFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
    }
    public PlaylistFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (TabLayout) bindings[5], (Toolbar) bindings[1], (TextView) bindings[4], (ViewPager) bindings[6]);
        // Slot 0 is the root view found by mapBindings; it is cast and kept only after super
        // returns.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all to run the first binding
        invalidateAll();
    }
    /**
     * Written only by the setters below; executeBindings does not read these fields.
     */
    private Boolean mLoading;
    private Boolean mEmpty;

    /**
     * Only stores the value: no dirty bit is set, no property change is raised and no rebind is
     * requested.
     */
    public void setLoading(@Nullable Boolean Loading) {
            mLoading = Loading;
    }
    public void setEmpty(@Nullable Boolean Empty) {
            mEmpty = Empty;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
