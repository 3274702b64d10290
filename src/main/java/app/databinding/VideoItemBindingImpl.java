/*
 * Binds a Content object to a video item. Three images share one landscape image URL, and the item
 * also has title and date texts, a dubbed badge, a lock badge and a group whose visibility depends
 * on the zone id. setContent sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies
 * and clears the flags under the lock, derives every value from the content when either bit is
 * set, and then writes them all together. The two views in VIEW_IDS are passed to the base class
 * but never written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoItemBindingImpl extends ContentItemBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        // The listed ids fill slots 9 and 10. Slots 0 to 8 hold the root, the group and the seven
        // views written during binding, 11 slots in all.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ir.elbevan.app.R.id.img_play, 9);
        VIEW_IDS.put(ir.elbevan.app.R.id.lyt_root, 10);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    public long mDirtyFlags = -1L;

    public VideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    public VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[9], (android.view.View) bindings[10], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8]);
        this.dubbedIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.thumbnailImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.previewImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The group is kept as a field of this class rather than the base class, and
        // executeBindings sets its visibility.
        this.group = (androidx.constraintlayout.widget.Group) bindings[1];
        this.group.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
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
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setContent((org.sollador.android.model.response.content.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable org.sollador.android.model.response.content.Content Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock lets a setContent made during this pass set a new
        // bit and schedule another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.sollador.android.model.response.content.Content content = this.content;
        java.lang.String contentTitle = null;
        java.lang.String contentLandscapeImage = null;
        java.lang.Object contentViewDate = null;
        java.lang.Integer contentZoneID = null;
        java.lang.String contentViewDateString = null;
        boolean contentIsLocked = false;
        boolean contentIsDubed = false;
        boolean contentViewDateIsNull = false;
        boolean contentZoneIDIs3 = false;
        int dubbedIconVisibility = 0;
        int lockIconVisibility = 0;
        int groupVisibility = 0;
        int dateTextVisibility = 0;

        // Either dirty bit triggers the whole derivation. The visibility locals keep their default
        // of 0 only when neither bit is set, and in that case nothing below is written either.
        if ((dirtyFlags & 0x3L) != 0) {
            if (content != null) {
                // read content.ViewDate
                contentViewDate = content.getViewDate();
                // read content.ZoneID
                contentZoneID = content.getZoneID();
                // read content.ViewDateString
                contentViewDateString = content.getViewDateString();
                // read content.isDubed
                contentIsDubed = content.isDubed();
                // read content.landscapeImage
                contentLandscapeImage = content.getLandscapeImage();
                // read content.title
                contentTitle = content.getTitle();
                // read content.isLocked
                contentIsLocked = content.isLocked();
            }
            // These branch bits go only into the local copy of the flags, so they are seen by this
            // pass alone; the field was already zeroed.
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentIsDubed) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentIsLocked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read content.ViewDate == null
            contentViewDateIsNull = (contentViewDate) == (null);
            // read content.ZoneID == 3
            contentZoneIDIs3 = (androidx.databinding.ViewDataBinding.safeUnbox(contentZoneID)) == (3);
            // read content.isDubed ? View.VISIBLE : View.GONE
            dubbedIconVisibility = ((contentIsDubed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read content.isLocked ? View.VISIBLE : View.GONE
            lockIconVisibility = ((contentIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x3L) != 0) {
                if (contentViewDateIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read content.ViewDate == null ? View.GONE : View.VISIBLE
            dateTextVisibility = ((contentViewDateIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if ((dirtyFlags & 0x3L) != 0) {
                if (contentZoneIDIs3) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read content.ZoneID == 3 ? View.VISIBLE : View.INVISIBLE
            groupVisibility = ((contentZoneIDIs3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // All writes happen after every value is derived. A null content gives GONE badges, three
        // image loads with a null URL, an INVISIBLE group, null title and date text, and a GONE
        // date text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dubbedIcon.setVisibility(dubbedIconVisibility);
            this.lockIcon.setVisibility(lockIconVisibility);
            // The same landscape URL feeds all three image views.
            app.adapters.ImageBindingAdapters.loadImageUrl(this.thumbnailImage, contentLandscapeImage);
            app.adapters.ImageBindingAdapters.loadImageUrl(this.backgroundImage, contentLandscapeImage);
            app.adapters.ImageBindingAdapters.loadImageUrl(this.previewImage, contentLandscapeImage);
            this.group.setVisibility(groupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, contentViewDateString);
            this.dateText.setVisibility(dateTextVisibility);
        }
    }
}
