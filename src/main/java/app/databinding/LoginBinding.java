/*
 * Binds a login screen whose root includes a second layout, held as the FormBinding layoutFlipper,
 * and forwards three values to it. setLoading, setVisible and setErrorText store a value, set bit
 * 0x2, 0x4 or 0x8 and request a rebind, while invalidateAll sets 0x10 and also invalidates the
 * included binding. executeBindings copies each changed value into layoutFlipper's setters and
 * then runs that binding's own pass. hasPendingBindings and setLifecycleOwner also reach into the
 * included binding, so the two stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elbevan.app.R;

public class LoginBinding extends LoginActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included layout declared here, and 2 to 5 the views
        // mapped by ID below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0 is the root view that contains the include, whose binding is placed in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"layout_login_dynamic_flipper"}
            , new int[] {1}
            , new int[] {R.layout.layout_login_dynamic_flipper});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo_circle, 2);
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.lyt_wrapper, 5);
    }

    public LoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is observed as field 0, which onFieldChange routes
        // to onChangeLayoutFlipper.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (FormBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutFlipper);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it must be invalidated too, or its views
        // would keep stale values.
        layoutFlipper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFlipper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The casts unbox Boolean into the boolean setters, so a null value for id 12 or 23 throws
        // NullPointerException.
        if (12 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setErrorText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, so nothing is redrawn after this call.
     */
    @Override
    public void setQuery(@Nullable java.lang.String query) {
        // The search query of the login page; no expression of this layout reads it.
        this.mQuery = query;
    }

    @Override
    public void setErrorText(@Nullable java.lang.String errorText) {
        this.mErrorText = errorText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutFlipper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFlipper((FormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller a rebind is needed; bit 0x1 matches no mask in
     * executeBindings, so that pass only runs executeBindingsOn for the included layout.
     */
    public final boolean onChangeLayoutFlipper(FormBinding layoutFlipper, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean visible = mVisible;
        java.lang.String errorText = mErrorText;

        // 0x12 is loading or full refresh; e.g. after setErrorText alone the flags are 0x8, so
        // only the 0x18 branch runs and the checked state is left alone.
        if ((dirtyFlags & 0x12L) != 0) {

            this.layoutFlipper.setChecked(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutFlipper.setErrorText(errorText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutFlipper.setVisible(visible);
        }
        // Runs even when no bit of this binding was set, so the included layout still applies its
        // own pending changes.
        executeBindingsOn(layoutFlipper);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
