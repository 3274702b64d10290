/*
 * Binds one content item's views to a Content object. When the content is set or the binding is
 * invalidated, it reads the title, landscape image, view date, zone, dubbing, lock and series
 * state, then writes text, images and visibility. setContent and invalidateAll set bits in a
 * shared dirtyFlags field under a lock and request a rebind. executeBindings later takes and
 * clears those bits and applies every view update in one pass. Views are found once, at
 * construction, by mapping the inflated tree into an eleven-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;

public class ContentItemBinding10 extends ContentItemBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are found by id, in slots 9 and 10. Slots 0 to 8 hold the views whose
        // tags the constructor clears, which are the views this binding writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_play, 9);
        sViewsWithIds.put(R.id.lyt_root, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group zoneGroup;

    public ContentItemBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 must be one more than the highest slot used, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ContentItemBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slots 9 and 10
        // are passed on although this class never writes to them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Each tag is cleared after mapping, so the views carry no leftover binding marker.
        this.dubbedIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.thumbnailImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.previewImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.zoneGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.zoneGroup.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        // Attaches this binding to the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind, and hasPendingBindings reports true until it runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the flag map calls null. executeBindings treats it like
                // a content change, so every view is rewritten. This also replaces the field's
                // all-ones starting value.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the same id setContent passes to notifyPropertyChanged, is accepted. A
        // non-Content value throws ClassCastException at the cast. Any other id returns false, so
        // the caller knows nothing was set.
        if (3 == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next bind then hides the dubbed, lock and date views and makes the
     * zone group invisible.
     */
    public void setContent(@Nullable Content Content) {
        this.content = Content;
        synchronized(this) {
            // Bit 0x1 marks the content as changed, and OR keeps any bits already pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Several calls before the next frame merge into one rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setContent that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contentLandscapeImage = null;
        java.lang.String contentTitle = null;
        java.lang.String contentViewDateString = null;
        // The field is read once, so the whole pass uses one object even if setContent replaces it
        // meanwhile.
        Content content = this.content;
        // content.locked
        boolean contentLocked = false;
        // content.isDubed() ? View.VISIBLE : View.GONE
        int contentIsDubedViewVisibleViewGone = 0;
        // content.viewDate == null ? View.GONE : View.VISIBLE
        int contentViewDateNullViewGoneViewVisible = 0;
        // content.zoneID == 3 ? View.VISIBLE : View.INVISIBLE
        int contentZoneIDThreeViewVisibleViewInvisible = 0;

        // Either bit 0x1 or bit 0x2 triggers reading every property.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean contentIsDubed = false;
                java.lang.Integer contentZoneID = null;
                java.lang.Object contentViewDate = null;

                // With null content, each local keeps its default of false or null.
                if (content != null) {
                    // read content.viewDate
                    contentViewDate = content.getViewDate();
                    // read content.zoneID
                    contentZoneID = content.getZoneID();
                    // read content.viewDateString
                    contentViewDateString = content.getViewDateString();
                    // read content.isDubed()
                    contentIsDubed = content.isDubed();
                    // read content.landscapeImage
                    contentLandscapeImage = content.getLandscapeImage();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.locked
                    contentLocked = content.isLocked();
                }
            // Bits 0x4 through 0x800 record which side each condition took. They are set on the
            // local copy only, and of these only 0x80 is tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentIsDubed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x80 means locked, and it gates the series read below.
                if(contentLocked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                boolean contentViewDateNull = (contentViewDate) == (null);
                // safeUnbox turns a null zone id into 0, so missing zone data takes the not-3
                // branch.
                int contentZoneIDUnboxed = ViewDataBinding.safeUnbox(contentZoneID);
                contentIsDubedViewVisibleViewGone = ((contentIsDubed) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(contentViewDateNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A null view date hides the date text with GONE, so it takes no layout space.
                contentViewDateNullViewGoneViewVisible = ((contentViewDateNull) ? (View.GONE) : (View.VISIBLE));

                boolean contentZoneIDThree = (contentZoneIDUnboxed) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(contentZoneIDThree) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, zoneID 3 gives VISIBLE, while 5 or null gives INVISIBLE, which
                // hides the group's views but keeps their space.
                contentZoneIDThreeViewVisibleViewInvisible = ((contentZoneIDThree) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // !content.isSeries(), only read while the content is locked
        boolean contentIsSeriesFalse = false;
        // isSeries is read only for locked content. Unlocked content gets a hidden lock icon
        // regardless of series state.
        if ((dirtyFlags & 0x80L) != 0) {
            boolean contentIsSeries = false;
            if (content != null) {
                // read content.isSeries()
                contentIsSeries = content.isSeries();
            }
            contentIsSeriesFalse = (contentIsSeries) == (false);
        }

        // contentLocked && !content.isSeries() ? View.VISIBLE : View.GONE
        int contentLockedNotSeriesViewVisibleViewGone = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, locked and not a series gives true and VISIBLE. A locked series, or
                // any unlocked item, gives false and GONE.
                boolean contentLockedContentIsSeriesFalse = ((contentLocked) ? (contentIsSeriesFalse) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(contentLockedContentIsSeriesFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                contentLockedNotSeriesViewVisibleViewGone = ((contentLockedContentIsSeriesFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // All views are written together only when bit 0x1 or 0x2 was set. With neither bit set,
        // the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dubbedIcon.setVisibility(contentIsDubedViewVisibleViewGone);
            this.lockIcon.setVisibility(contentLockedNotSeriesViewVisibleViewGone);
            // The same landscape image URL goes to all three image views.
            ImageBindingAdapters.loadImageUrl(this.thumbnailImage, contentLandscapeImage);
            ImageBindingAdapters.loadImageUrl(this.backgroundImage, contentLandscapeImage);
            ImageBindingAdapters.loadImageUrl(this.previewImage, contentLandscapeImage);
            this.zoneGroup.setVisibility(contentZoneIDThreeViewVisibleViewInvisible);
            // The adapter skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, contentTitle);
            TextViewBindingAdapter.setText(this.dateText, contentViewDateString);
            this.dateText.setVisibility(contentViewDateNullViewGoneViewVisible);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
