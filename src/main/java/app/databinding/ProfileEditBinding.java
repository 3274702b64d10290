/*
 * Binds a layout with one User variable to two text views, putting the phone number in title and
 * the first name in subtitle. The avatar and edit images are found by id but receive no data.
 * setUser stores the user, raises bit 0x1 and requests a rebind, and executeBindings reads both
 * strings when bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.elbevan.app.R;

import org.sollador.android.core.model.User;

public class ProfileEditBinding extends UserProfileBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the two images are looked up by id, in slots 3 and 4. Slots 1 and 2 hold the bound text
     * views and slot 0 the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.img_avatar, 3);
        viewsWithIds.put(R.id.img_username_edit, 4);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor sets it to 0x2.
     */
    public long dirtyFlags = -1L;
    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order: the two images, the root, then bindings[2]
        // before bindings[1].
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass so both text views are written even before any user is set, then
        // with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id routed to setUser, the same value it passes to notifyPropertyChanged. Other
        // ids return false.
        if (29 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized(this) {
            // Example: a user set before the first pass turns 0x2 into 0x3. One pass then writes
            // both texts and leaves the flags at 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy is taken and the field zeroed under the lock, so a setUser during this
        // pass raises a new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User user = this.user;
        String userFirstName = null;
        String userPhoneNo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If user is null both strings stay null, and both text views are set to null
                // rather than keeping their old text.
                if (user != null) {
                    userFirstName = user.getFirstName();
                    userPhoneNo = user.getPhoneNo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, userPhoneNo);
            TextViewBindingAdapter.setText(this.subtitle, userFirstName);
        }
    }
}
