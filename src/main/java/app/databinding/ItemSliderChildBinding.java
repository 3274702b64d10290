/*
 * Binds one slider card. mapBindings fills ten slots: slot 0 is the root ConstraintLayout and
 * slots 1 to 9 hold the ids listed below, and the constructor passes them to
 * BaseContentItemBinding in the parent's parameter order. Three setters, reached directly or
 * through setVariable ids 3, 8 and 26, each store a value, set their own dirty bit, notify
 * observers and request a rebind. executeBindings takes a snapshot of the bits and refreshes only
 * the views whose own bit or the full-redraw bit is set: the title from the content, the cover
 * image from imageUrl and the editor-choice icon from iconUrl.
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
 * Binding for item_slider_child.
 */
public class ItemSliderChildBinding extends BaseContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.primary_image, 2);
        sViewsWithIds.put(R.id.secondary_image, 3);
        sViewsWithIds.put(R.id.editor_choice_icon, 4);
        sViewsWithIds.put(R.id.iv_fav, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        // lyt_root is a child view in slot 7; the layout root itself is slot 0.
        sViewsWithIds.put(R.id.lyt_root, 7);
        sViewsWithIds.put(R.id.zone_view, 8);
        sViewsWithIds.put(R.id.title_text, 9);
    }


    /**
     * One bit per variable plus 0x8 for a full redraw; the constructor's invalidateAll replaces
     * the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemSliderChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemSliderChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from slot order, because slot 0 sits between slots 7
        // and 8, so any reordering must keep the two lists in step.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Each id routes to one setter; a value of the wrong type for that id throws
        // ClassCastException, and unknown ids return false.
        if (3 == variableId) {
            setContent((org.sollador.android.model.response.content.Content) variable);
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
    public void setContent(@Nullable org.sollador.android.model.response.content.Content content) {
        this.content = content;
        synchronized (this) {
            // Bit 0x1 triggers only the title update, not the image loads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 26 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(26);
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
        // 0x1 content, 0x2 imageUrl, 0x4 iconUrl, 0x8 full redraw
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs when bit 0x1 or bit 0x8 is set; a null content passes null for the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, content != null ? content.getTitle() : null);
        }
        // 0xa is 0x2 | 0x8. After setImageUrl alone the flags are 0x2, so only the cover reloads,
        // and the title and icon are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            app.adapters.ImageBindingAdapters.loadImageUrl(this.coverImage, imageUrl);
        }
        // 0xc is 0x4 | 0x8. Example: calling setContent and then setIconUrl before a pass gives
        // 0x5, which updates the title and the icon but not the cover.
        if ((dirtyFlags & 0xcL) != 0) {
            app.adapters.ImageBindingAdapters.loadImageUrl(this.editorChoiceIcon, iconUrl);
        }
    }
}
