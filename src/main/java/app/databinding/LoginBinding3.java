/*
 * Binds the login dialog whose root includes the flipper form as a nested binding. The title and
 * showButton values are not shown on this layout's own views; executeBindings passes them to the
 * included form as its error text and checked flag, then runs the form's bindings in the same
 * pass. A long of dirty bits tracks what changed: 0x2 for title, 0x4 for showButton, 0x1 for a
 * change reported by the included binding, and 0x8 for everything. Invalidation, pending-work
 * checks and the lifecycle owner are all forwarded to the included binding along with this one.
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
 * Binding for the landscape layout_login_dialog_dynamic (layout-land).
 */
public class LoginBinding3 extends FabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0 plus one per index in sViewsWithIds. The include
        // entry says the root, at slot 0, holds layout_login_dynamic_flipper, and its binding
        // lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_login_dynamic_flipper"}, new int[] {3}, new int[] {R.layout.layout_login_dynamic_flipper});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.img_header, 2);
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.txt_description, 5);
    }


    private long mDirtyFlags = -1L;

    public LoginBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable is watched, the included binding, at
        // local field id 0. Its changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (FormBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
        );
        // This registers the included binding as contained so it is tracked with this one. It has
        // to follow super, which is what stores includedLayout.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all-dirty bit. Both masks in executeBindings contain it, so a full
            // invalidate pushes both title and showButton to the form again.
            mDirtyFlags = 0x8L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the same id that setTitle notifies. Any other id returns false, so the caller
        // learns the value was not handled; showButton can only be set through its typed setter.
        if (28 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Only the title notifies property observers. setShowButton just marks its bit and asks
        // for a rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 of the included binding sets bit 0x1. That bit is in neither
                // mask below, so it only causes a pass that ends by running the included binding's
                // own bindings.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // then sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0xa is 0x2 | 0x8. For example, after setTitle alone the flags are 0x2; 0x2 &
        // 0xa is nonzero, so the title is sent, while 0x2 & 0xc is 0, so the checked flag is left
        // alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedLayout.setErrorText(this.title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedLayout.setChecked(this.showButton);
        }
        // The included form runs its pending bindings only after its values were set above, so it
        // shows them in this same pass.
        executeBindingsOn(includedLayout);
    }
}
