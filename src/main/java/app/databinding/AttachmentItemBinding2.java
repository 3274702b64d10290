/*
 * Binds one episode row of the video player. mapBindings fills nine slots: the root in slot 0 and
 * the eight ids below in slots 1 to 8, which go to the parent's view fields. setVm stores the item
 * in mAttachment and marks bit 0x1, and invalidateAll marks 0x2. executeBindings writes the title
 * and the duration text when either bit is set.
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
 * Binding for item_video_player_episode.
 */
public class AttachmentItemBinding2 extends AttachmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.size_text, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }


    private long mDirtyFlags = -1L;

    public AttachmentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AttachmentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
        );
        setRootTag(root);
        // Starts with the full-redraw bit, so the first pass fills both texts even before any vm
        // is set.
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
        // Only id 30 is accepted. The value is cast to AttachmentListItem, so a value of another
        // type throws ClassCastException.
        if (30 == variableId) {
            setVm((org.sollador.android.model.response.content.AttachmentListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and asks for a rebind; the new texts appear in the next executeBindings pass,
     * not at once.
     */
    public void setVm(@Nullable org.sollador.android.model.response.content.AttachmentListItem vm) {
        this.mAttachment = vm;
        synchronized (this) {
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
        synchronized (this) {
            // Flags are taken and cleared together under the lock, so a setVm during the pass
            // marks its change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 vm, 0x2 full redraw
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: dirtyFlags 0x1 & 0x3 = 0x1, so both texts update, and with no vm both are
            // set to null. icon, thumbnail, preview and date_text are left as the layout made
            // them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mAttachment != null ? mAttachment.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, mAttachment != null ? mAttachment.calculateMovieDuration() : null);
        }
    }
}
