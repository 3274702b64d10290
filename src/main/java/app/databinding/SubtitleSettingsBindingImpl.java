/*
 * Binds a settings panel whose `ViewFlipper` holds two included layouts, a language and subtitle
 * toolbar and a quality list, wired as child bindings. No variables are declared. This binding's
 * own work is to pass invalidation, lifecycle owner and pending-state checks on to both children,
 * and to run both of them in `executeBindings`. Changes from the children set bits 0x1 or 0x2
 * through `onFieldChange`, and `invalidateAll` sets 0x4. `executeBindings` clears all the flags
 * without reading them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ir.elbevan.app.R;

public class SubtitleSettingsBindingImpl extends MainTabsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public SubtitleSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root, 1 the flipper, 2 and 3 the included bindings, and 4 to 7 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SubtitleSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 observes the toolbar include and index 1 the quality include.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[6]
                , (IncludedToolbarBinding) bindings[2]
                , (RecyclerBinding) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TabLayout) bindings[4]
                , (View) bindings[5]
                , (ViewFlipper) bindings[1]
        );
        // Both children must be registered before `invalidateAll` below, so their rebinds route
        // through this binding.
        setContainedBinding(this.includedToolbar);
        setContainedBinding(this.includedPanel);
        this.rootLayout.setTag(null);
        this.viewFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated along with this binding; otherwise their views would not
        // refresh on a full rebind.
        includedToolbar.invalidateAll();
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, in toolbar then quality order.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        // Both children share this binding's lifecycle owner.
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indexes follow the local field order given to the super constructor: 0 toolbar, 1
        // quality.
        switch (localFieldId) {
            case 0:
                return onChangeSubtitleModel((IncludedToolbarBinding) object, fieldId);
            case 1:
                return onChangeQualityModel((RecyclerBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSubtitleModel(IncludedToolbarBinding languageSubtitle, int fieldId) {
        // Only `fieldId` 0 marks this binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeQualityModel(RecyclerBinding quality, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are reset without being checked, since no view of this binding depends on
        // them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Both children run on every pass, whichever of them changed.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedPanel);
    }

    // 0x1: subtitle include changed, 0x2: quality include changed, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Both includes sit under slot 1, the flipper, and map in listed order to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_language_subtitle", "exo_layout_quality"},
                        new int[]{2, 3},
                        new int[]{R.layout.layout_language_subtitle,
                R.layout.exo_layout_quality});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are views reached by id only: the tab bar, a divider and the two buttons.
        sViewsWithIds.put(R.id.lyt_tab, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }
}
