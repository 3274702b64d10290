/*
 * Concrete binding for a notification row. The constructor has mapBindings find eight views by id,
 * passes seven of them to the parent and starts fully dirty. A message arrives through setVm or
 * through setVariable with id 30; either path stores it, sets bit 0x1, notifies observers and
 * requests a rebind. executeBindings then copies the message title and its category title into two
 * text views. The date, image and badge views are handed to the parent but are not written here.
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
 * Binding for item_notification.
 */
public class ItemNotificationBinding2 extends ItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot in the bindings array that the private constructor reads; none
        // of these ids uses slot 0.
        sViewsWithIds.put(R.id.category_title, 1);
        sViewsWithIds.put(R.id.date_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.item_container, 4);
        sViewsWithIds.put(R.id.primary_badge, 5);
        sViewsWithIds.put(R.id.secondary_badge, 6);
        sViewsWithIds.put(R.id.title_view, 7);
    }


    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNotificationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemNotificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the binding observes no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        setRootTag(root);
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
        if (30 == variableId) {
            // A value that is not an AppMessage makes this cast throw ClassCastException.
            setVm((org.sollador.android.model.response.appMessage.AppMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable org.sollador.android.model.response.appMessage.AppMessage vm) {
        this.mVm = vm;
        synchronized (this) {
            // OR-ing keeps any pending full-redraw bit, so calling setVm before the first pass
            // still redraws everything.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 30, the same id that setVariable matches, before the
        // rebind runs.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 vm, 0x2 full redraw
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mVm != null ? mVm.getTitle() : null);
            // Both the message and its category are null-checked. Example: a message with no
            // category still gets its title set, while null is passed for the category title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, mVm != null && mVm.getCategory() != null ? mVm.getCategory().getTitle() : null);
        }
    }
}
