/*
 * Binds the content-detail layout to a Content object and also accepts a label variable. The
 * constructor casts eleven mapped slots into the superclass fields, clears the layout tags of the
 * two views it captures, and marks everything dirty. setContent sets bit 0x1, notifies observers
 * and requests a rebind. executeBindings reads the content's resized header image and passes it to
 * ImageBindingAdapters.loadFitImage for the left image. All dirty state lives in mDirtyFlags and
 * is touched under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;

public class ContentDetailBinding4 extends ContentDetailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 10 are located by resource id. Slot 0, the root, and slot 1, the left image,
        // are found through layout tags, giving the eleven slots mapped below.
        sViewsWithIds.put(R.id.lyt_shadow_top, 2);
        sViewsWithIds.put(R.id.lyt_shadow_bottom, 3);
        sViewsWithIds.put(R.id.slider_genre, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_desc, 6);
        sViewsWithIds.put(R.id.lyt_shadow_right, 7);
        sViewsWithIds.put(R.id.btn_play, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.iv_fav, 10);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ContentDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ContentDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[2]
                , (com.google.android.flexbox.FlexboxLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.imageLeft.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and 0x1 the content bit, so the mask 0x5 in
            // executeBindings is their union.
            mDirtyFlags = 0x4L;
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
        // ids of the layout's binding variables
        switch (variableId) {
            // Casting means a non-Content value passed for id 3 throws ClassCastException. Ids
            // other than 3 and 8 fall through and return false.
            case 3: {
                setContent((Content) variable);
                return true;
            }
            case 8: {
                setLabel((String) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContent(@Nullable Content Content) {
        this.content = Content;
        synchronized (this) {
            // OR keeps the pending 0x4 from construction, giving 0x5 before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Only stores the label. No dirty bit, notification or rebind follows, and executeBindings
        // here never reads it.
        this.label = Label;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when content is null, and loadFitImage then receives null.
        java.lang.String contentResizedHeaderImage = null;
        Content content = this.content;

        // For example, a fresh binding after setContent has 0x4 | 0x1 = 0x5, and 0x5 & 0x5 is
        // nonzero, so the image is read. When the flags are 0, nothing is read or written.
        if ((dirtyFlags & 0x5L) != 0) {


            if (content != null) {
                // read content.resizedHeaderImage
                contentResizedHeaderImage = content.getResizedHeaderImage();
            }
        }
        // Uses the same mask as the read above, so the image is updated exactly when the value was
        // read.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapters.loadFitImage(this.imageLeft, contentResizedHeaderImage);
        }
    }
}
