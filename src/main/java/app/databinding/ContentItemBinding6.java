/*
 * Fills one content item view from three inputs: a Content object, a cover image URL and an icon
 * URL. Each setter stores its value, sets its own dirty bit (0x1, 0x2 or 0x4), reports its
 * property id and asks for a rebind, while invalidateAll sets 0x8. executeBindings takes and
 * clears the flags under a lock, then tests masks so that only views tied to a changed input are
 * touched. Images load through ImageBindingAdapters. Title, editor's-choice icon and group
 * visibility come from the Content. setVariable sends numeric variable ids to the matching
 * setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;

public class ContentItemBinding6 extends BaseContentItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root, share and favourite views take slots 7 to 9. Slots 0 to 6 are read back by
        // number in the constructor, so these numbers must stay in step with it.
        sViewsWithIds.put(R.id.lyt_root, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.iv_fav, 9);
    }

    /**
     * Bit 0x1 is content, 0x2 the cover URL, 0x4 the icon URL and 0x8 a full refresh.
     */
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 1. Its visibility follows the zone check in executeBindings.
     */
    @NonNull
    public final Group group;

    public ContentItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ContentItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[4]
                , (ShapeableImageView) bindings[2]
                , (ShapeableImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[0]
                , null
                , (TextView) bindings[5]
        );
        // Clears the binding markers that mapBindings used to find each view, so the views no
        // longer carry them.
        this.coverImage.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.editorChoiceIcon.setTag(null);
        this.group = (Group) bindings[1];
        this.group.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (0x9, 0xa, 0xc) contains 0x8, so this one bit
            // rebinds all views.
            mDirtyFlags = 8L;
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
        // Ids 3, 8 and 26 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable was not taken.
        if (3 == variableId) {
            setContent((Content) variable);
        } else if (8 == variableId) {
            setImageUrl((String) variable);
        } else if (26 == variableId) {
            setIconUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared inside the lock. A setter that runs while binding is under
        // way then sets fresh bits and causes another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contentIsEditorChoice = false;
        Integer contentZoneID = null;
        String imageUrl = null;
        int groupVISIBLEGroupGONE = 0;
        int contentIsEditorChoiceViewsGONEViewsVISIBLE = 0;
        String iconUrl = null;
        // Fields are read once into locals, so one pass works from one consistent set of inputs.
        Content content = this.content;
        String stringContentTitle = null;
        imageUrl = this.imageUrl;
        iconUrl = this.iconUrl;
        // 0x9 means the content changed (0x1) or a full refresh was asked for (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            // With null content the locals keep their defaults: no zone, not editor's choice, and
            // a null title.
            if (content != null) {
                // read content.getZoneID()
                contentZoneID = content.getZoneID();
                // read content.isEditorChoice()
                contentIsEditorChoice = content.isEditorChoice();
                // read content.getTitle()
                stringContentTitle = content.getTitle();
            }
            // read ViewDataBinding.safeUnbox(content.getZoneID())
            int contentZoneIDInt = ViewDataBinding.safeUnbox(contentZoneID);

            if ((dirtyFlags & 0x9L) != 0) {
                if (contentIsEditorChoice) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read ViewDataBinding.safeUnbox(content.getZoneID()) == 3
            boolean contentZoneIDInt3 = (contentZoneIDInt) == (3);
            // read content.isEditorChoice() ? View.VISIBLE : View.GONE
            contentIsEditorChoiceViewsGONEViewsVISIBLE = ((contentIsEditorChoice) ? (View.VISIBLE) : (View.GONE));


            // safeUnbox turns a null zone into 0, so null content or a missing zone never equals
            // 3. A zone of 3 makes the group VISIBLE, while 5 or null makes it GONE.
            if ((dirtyFlags & 0x9L) != 0) {
                if (contentZoneIDInt3) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read ViewDataBinding.safeUnbox(content.getZoneID()) == 3 ? View.VISIBLE : View.GONE
            groupVISIBLEGroupGONE = ((contentZoneIDInt3) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa means the cover URL changed (0x2) or a full refresh (0x8). After only setImageUrl
        // the flags are 0x2: 0x2 & 0x9 and 0x2 & 0xc are both 0, so only the cover image reloads.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageBindingAdapters.loadImageUrl(this.coverImage, imageUrl);
        }
        // 0xc means the icon URL changed (0x4) or a full refresh. The one icon URL feeds both the
        // primary and the secondary image.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapters.loadImageUrl(this.primaryImage, iconUrl);
            ImageBindingAdapters.loadImageUrl(this.secondaryImage, iconUrl);
        }
        // The editor's-choice icon shows only when isEditorChoice is true and is GONE otherwise.
        // The title is passed to setText even when it is null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.editorChoiceIcon.setVisibility(contentIsEditorChoiceViewsGONEViewsVISIBLE);
            this.group.setVisibility(groupVISIBLEGroupGONE);
            TextViewBindingAdapter.setText(this.titleText, stringContentTitle);
        }
    }

    @Override
    public void setContent(@Nullable Content Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String CoverUrl) {
        this.imageUrl = CoverUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIconUrl(@Nullable String CoverIconUrl) {
        this.iconUrl = CoverIconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
