/*
 * Binds an attachment list row: setAttachment and setTitle store an attachment item and a title
 * string, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind, and executeBindings later reads
 * and clears those bits under the object lock and pushes only the affected values to the views.
 * Bit 0x4 marks a full refresh, and the constructor ends with invalidateAll so the first pass
 * writes every bound view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elbevan.app.R;

import app.adapters.ImageBindingAdapters;

public class AttachmentItemBinding7 extends AttachmentItemBinding6  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the views found by these IDs at slots 4 and 5 of the six-entry bindings
        // array; slots 0 to 3 hold the root and the tagged views.
        sViewsWithIds.put(R.id.img_play, 4);
        sViewsWithIds.put(R.id.v_ripple, 5);
    }

    public AttachmentItemBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, one more than the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AttachmentItemBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Clearing the tags removes the markers used to find these views, now that the references
        // are held in fields.
        this.thumbnail.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending partial mask is replaced by the
                // full-refresh bit 0x4, which every mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than 30 or 9 changes nothing and returns false, telling the caller this
        // layout has no such variable.
        if (30 == variableId) {
            setAttachment((org.sollador.android.model.response.content.AttachmentListItem) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttachment(@Nullable org.sollador.android.model.response.content.AttachmentListItem attachment) {
        this.attachment = attachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block means a setter running during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.sollador.android.model.response.content.AttachmentListItem attachment = this.attachment;
        java.lang.String attachmentTitle = null;
        java.lang.String attachmentDescription = null;
        java.lang.String title = this.title;

        // 0x5 is attachment or full refresh; e.g. after setTitle alone the flags are 0x2, this
        // test fails and both text views keep their text. A null attachment leaves both strings
        // null, so the texts are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (attachment != null) {
                    // read attachment.title
                    attachmentTitle = attachment.getTitle();
                    // read attachment.description
                    attachmentDescription = attachment.getDescription();
                }
        }
        // 0x6 is title or full refresh; the thumbnail is loaded from the title string, not from
        // the attachment.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapters.loadFitImage(this.thumbnail, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, attachmentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, attachmentTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
