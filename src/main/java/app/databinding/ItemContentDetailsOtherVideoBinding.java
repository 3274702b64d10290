/*
 * Binds an attachment row: one variable holds the list item whose title fills the text view,
 * another holds a URL loaded into the thumbnail image. Each setter stores its value, sets its own
 * dirty bit, notifies listeners and requests a rebind; executeBindings takes and clears the bits
 * under the lock and then updates only the views whose inputs changed. invalidateAll sets the
 * full-redraw bit so both views are refreshed.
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
 * Binding for item_content_details_other_video.
 */
public class ItemContentDetailsOtherVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 1 is mapped by id; the other two slots the constructor reads, 2 and 3, are
        // filled by mapBindings without this map.
        sViewsWithIds.put(R.id.layout_root, 1);
    }

    @NonNull
    public final android.view.View layoutRoot;
    @Nullable
    private org.sollador.android.model.response.content.AttachmentListItem mVm;
    @Nullable
    private String mThumbnail;

    /**
     * Kept private: callers change these views through setVm and setThumbnail, not directly.
     */
    @NonNull
    private final android.widget.ImageView thumbnailImage;
    @NonNull
    private final android.widget.TextView titleText;
    private long mDirtyFlags = -1L;

    public ItemContentDetailsOtherVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemContentDetailsOtherVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (android.view.View) bindings[1];
        this.thumbnailImage = (android.widget.ImageView) bindings[2];
        // Clears the tag once the view is captured; the binding holds the view through the field
        // from here on.
        this.thumbnailImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        if (30 == variableId) {
            // Ids 30 and 27 match the ones each setter passes to notifyPropertyChanged; a value of
            // the wrong type throws ClassCastException.
            setVm((org.sollador.android.model.response.content.AttachmentListItem) variable);
        } else if (27 == variableId) {
            setThumbnail((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable org.sollador.android.model.response.content.AttachmentListItem vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public org.sollador.android.model.response.content.AttachmentListItem getVm() {
        return mVm;
    }

    public void setThumbnail(@Nullable String thumbnail) {
        this.mThumbnail = thumbnail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public String getThumbnail() {
        return mThumbnail;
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
        // 0x1 vm, 0x2 thumbnail, 0x4 full redraw
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after a pass, setThumbnail alone leaves 0x2; 0x2 & 0x6 is nonzero so the
            // image reloads, while 0x2 & 0x5 is 0 and the title is left alone.
            app.adapters.ImageBindingAdapters.loadImageUrl(this.thumbnailImage, mThumbnail);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null vm sets null text rather than throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mVm != null ? mVm.getTitle() : null);
        }
    }
}
