/*
 * Binds a settings layout to the fields and variables of UserProfileBinding, including two
 * included sub-layouts, actionButtons and overlay. Three variables, user, expanded and title, each
 * set their own bit in mDirtyFlags and request a rebind. executeBindings then pushes user into
 * overlay, toggles two buttons from expanded, and loads title as an image into imgAvatar. The
 * calls that invalidate, check, set the lifecycle owner or execute bindings are each also passed
 * to both includes.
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
 * Binding for fragment_setting.
 */
public class SettingsBindingImpl extends UserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // the includes sit in the scrolled column (tag binding_9)
        sIncludes.setIncludes(9, new String[] {"layout_settings_profile", "layout_settings_menu"}, new int[] {5, 4}, new int[] {R.layout.layout_settings_profile, R.layout.layout_settings_menu});
        // Slots 4 and 5 are left out of this map because the include table fills them:
        // layout_settings_profile goes to slot 5 and layout_settings_menu to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_logoon, 1);
        sViewsWithIds.put(R.id.btn_logout, 2);
        sViewsWithIds.put(R.id.img_avatar, 3);
        sViewsWithIds.put(R.id.frame_top, 6);
        sViewsWithIds.put(R.id.frame_bottom, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }


    /**
     * The bits are 0x1 and 0x2 for the two observed fields, 0x4 for user, 0x8 for expanded, 0x10
     * for title and 0x20 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed local fields 0 and 1, which match the two cases in
        // onFieldChange. Slot 0 is cast to the LinearLayout argument.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (ActionButtonsBinding) bindings[4]
            , (UserProfileBinding2) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
        );
        setContainedBinding(this.actionButtons);
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        actionButtons.invalidateAll();
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        if (overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 29 (user) and 28 (title) are accepted; expanded can be set only through
        // setExpanded. Any other id returns false and leaves all state unchanged. A value of the
        // wrong type for 28 or 29 throws ClassCastException at the cast.
        if (29 == variableId) {
            setUser((org.sollador.android.core.model.User) variable);
        } else if (28 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable org.sollador.android.core.model.User user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers that id 29 changed before the rebind is requested. setExpanded
        // sends no such notification.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionButtons.setLifecycleOwner(lifecycleOwner);
        overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // Follows the same rule as case 0 for the second observed field, recording the
                // change in bit 0x2.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's user is this layout's user (0x4 setUser, 0x20 full rebind).
        if ((dirtyFlags & 0x24L) != 0) overlay.setUser(user);
        // expanded is the guest flag (FragmentSetting): a guest gets the login button, a member
        // the logout button. title is the banner image.
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null expanded into false. So until setExpanded is called, the
            // login button is hidden and the logout button is shown.
            boolean guest = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            btnNext.setVisibility(guest ? android.view.View.VISIBLE : android.view.View.GONE);
            btnPrevious.setVisibility(guest ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // The mask 0x30 is title (0x10) plus the full-rebind bit (0x20), so either a new title or
        // the first bind after construction reloads the image.
        if ((dirtyFlags & 0x30L) != 0) app.adapters.ImageBindingAdapters.loadImageUrl(imgAvatar, title);
        // The includes run after this layout's own steps, so overlay binds the user passed to it
        // above within this same pass.
        executeBindingsOn(actionButtons);
        executeBindingsOn(overlay);
    }
}
