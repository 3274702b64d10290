/*
 * Binds one episode row of the content details screen with two variables. setThumbnail marks bit
 * 0x1, setVm marks 0x4 and invalidateAll sets 0x2. executeBindings reloads the thumbnail only for
 * 0x1 or 0x2 and rewrites the title only for 0x4 or 0x2, so changing one variable leaves the other
 * view alone. Slots 4 and 5 are views without ids, kept in this class's own fields.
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
 * Binding for item_content_details_episode.
 */
public class AttachmentItemBinding4 extends ItemContentDetailsEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_complete_watch, 1);
        sViewsWithIds.put(R.id.progress_watched, 2);
        // Slot 0 is the root; slots 4 and 5 have no id and are found by their binding tags.
        sViewsWithIds.put(R.id.btn_download, 3);
    }


    @Nullable
    private org.sollador.android.model.response.content.AttachmentListItem mVm;
    @NonNull
    private final android.widget.ImageView thumbnailImage;
    @NonNull
    private final android.widget.TextView titleText;
    private long mDirtyFlags = -1L;

    public AttachmentItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, three ids and two views without ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AttachmentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.sollador.android.util.customView.DownloadIconView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
        );
        this.thumbnailImage = (android.widget.ImageView) bindings[4];
        // The tag was only how mapBindings found this view, so it is cleared once the view is
        // held.
        this.thumbnailImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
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
        // 27 is the thumbnail variable and 30 is the vm; any other id returns false.
        if (27 == variableId) {
            setThumbnail((String) variable);
        } else if (30 == variableId) {
            setVm((org.sollador.android.model.response.content.AttachmentListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThumbnail(@Nullable String thumbnail) {
        this.mThumbnail = thumbnail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setVm(@Nullable org.sollador.android.model.response.content.AttachmentListItem vm) {
        this.mVm = vm;
        synchronized (this) {
            // Using 0x4 rather than 0x1 keeps a vm change from reloading the image.
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 thumbnail, 0x2 full redraw, 0x4 vm
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setVm alone the flags are 0x4. Since 0x4 & 0x3 is 0, the image is not
            // reloaded, while 0x4 & 0x6 is 4, so the title is rewritten.
            app.adapters.ImageBindingAdapters.loadImageUrl(this.thumbnailImage, mThumbnail);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null vm clears the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mVm != null ? mVm.getTitle() : null);
        }
    }
}
