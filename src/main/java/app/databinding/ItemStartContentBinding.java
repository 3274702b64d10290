/*
 * Binds one content card. mapBindings fills eight slots: slot 0 is the root ConstraintLayout and
 * slots 1 to 7 hold the listed ids, which go to ContentPosterBinding in the parent's parameter
 * order. Content and title arrive through their setters or through setVariable ids 3 and 28.
 * Subtitle arrives only through setSubtitle, which sets its dirty bit and requests a rebind
 * without notifying observers. executeBindings puts the content title in the label, loads the
 * poster from mTitle and loads the thumbnail from mSubtitle, each only when its own bit or the
 * full-redraw bit is set.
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
 * Binding for item_start_content.
 */
public class ItemStartContentBinding extends ContentPosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.poster, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.divider, 6);
        // label is cast to AppCompatTextView in the constructor, so the view with this id must be
        // one.
        sViewsWithIds.put(R.id.label, 7);
    }


    /**
     * Bits 0x1, 0x2 and 0x4 track content, title and subtitle, and 0x8 marks the full redraw set
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemStartContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemStartContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed between slots 6 and 7 to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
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
        // Ids 3 and 28 are the only matches; setSubtitle has no id here, so setVariable cannot
        // reach it.
        if (3 == variableId) {
            setContent((org.sollador.android.model.response.content.Content) variable);
        } else if (28 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable org.sollador.android.model.response.content.Content content) {
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // executeBindings uses this string only as an image URL, and the label takes its text from
        // the content instead.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Only the dirty bit is set and a rebind requested here; observers receive no property
        // notification.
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
        // 0x1 content, 0x2 title (the poster url), 0x4 subtitle (the zone poster url), 0x8 full redraw
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, mContent != null ? mContent.getTitle() : null);
        }
        // Example: setTitle alone leaves the flags at 0x2, and 0x2 & 0xa is nonzero, so only the
        // poster reloads, since 0x2 & 0x9 and 0x2 & 0xc are both 0.
        if ((dirtyFlags & 0xaL) != 0) {
            app.adapters.ImageBindingAdapters.loadImageUrl(this.poster, mTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is 0x4 | 0x8, so the thumbnail reloads after setSubtitle or after a full redraw.
            app.adapters.ImageBindingAdapters.loadImageUrl(this.thumbnail, mSubtitle);
        }
    }
}
