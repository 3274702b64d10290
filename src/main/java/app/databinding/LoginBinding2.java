/*
 * Pushes a title and two boolean flags into an included layout_login_dynamic_flipper binding held
 * as includedLayout. Each setter stores its value, ORs one dirty bit under the lock, raises its
 * property id and requests a rebind. executeBindings snapshots and clears the flags, applies only
 * the values whose bit or the invalidate bit 0x10 is set, then runs the included binding's own
 * pass. Bits: 0x1 included-binding change, 0x2 header flag, 0x4 button flag, 0x8 title, 0x10 full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ir.elbevan.app.R;

public class LoginBinding2 extends FabLayoutBinding  {
    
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
        // Six binding slots; setIncludes says the view in slot 1 contains the included layout,
        // whose binding goes into slot 2.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(1, 
            new String[] {"layout_login_dynamic_flipper"},
            new int[] {2},
            new int[] { R.layout.layout_login_dynamic_flipper});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.img_header, 3);
        sparseIds.put(R.id.txt_description, 4);
        sparseIds.put(R.id.btn_close, 5);
    }

    public long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public void setTitle(@Nullable String Title) {
            // The title reaches the included binding through setErrorText during the next pass.
            title = Title;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            // Property id 22 matches the case in setVariable that routes back to this setter.
            notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setShowButton(boolean ShowButton) {
            showButton = ShowButton;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setHeaderVisible(boolean HeaderVisible) {
            // The header flag is kept in the showProgress field, which executeBindings reads under
            // mask 0x12.
            showProgress = HeaderVisible;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset in one locked step, so a setter running during the pass sets
        // a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showProgress = this.showProgress;
        boolean showButton = this.showButton;
        java.lang.String title = this.title;

        // Mask 0x12 covers the header bit 0x2 and the refresh bit 0x10; for example after setTitle
        // alone the flags are 0x8, so only the 0x18 branch runs.
        if ((dirtyFlags & 0x12L) != 0) {
            this.includedLayout.setChecked(showProgress);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includedLayout.setErrorText(title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includedLayout.setChecked(showButton);
        }
        // Runs the included binding's pending pass now, after the values above have been handed to
        // it.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The login binding also counts as pending while the included binding has work of its own.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 satisfies all three masks in executeBindings, so the next pass reapplies
                // every value.
                dirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so its next pass rebinds all of its views.
        includedLayout.invalidateAll();
        requestRebind();
    }
    /**
     * @inheritDoc
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // Gives the included binding the same lifecycle owner so its observers follow the same
            // lifecycle.
            this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // For ids 12 and 23 the value must be a non-null Boolean because it is unboxed into the
        // setter's boolean parameter; unknown ids return false.
        switch (variableId) {
            case 12 : {
                setHeaderVisible((Boolean) variable);
                break;
            }
            case 23 : {
                setShowButton((Boolean) variable);
                break;
            }
            case 22 : {
                setTitle((java.lang.String) variable);
                break;
            }
            default: 
                return false;
        }
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included FormBinding passed in from slot 2.
                return onFlipperChange((app.databinding.FormBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onFlipperChange(app.databinding.FormBinding FlipperObj, int fieldId
    ) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1, which none of the executeBindings masks test, so it only
            // marks the binding pending; returning true reports the change as handled.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     *
     * @param bindingComponent the binding component
     */
    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6 covers the root, the include host, the included binding and three mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }
    public LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable field handled in onFieldChange.
        super(bindingComponent, root, 1, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.FormBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of the included one, so rebind requests from the
        // included layout go through this binding.
        setContainedBinding(this.includedLayout);
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // invalidate all to run the first binding
        invalidateAll();
    }
}
