/*
 * Binds one entry of a multi-part collection: a number text view found by id, plus a poster image
 * and a title text that are found by binding tags and held privately. setContent stores a
 * ContentCollection, sets dirty bit 0x1 and schedules a rebind. executeBindings then loads the
 * resized portrait image URL into the poster and writes the title. The constructor's 0x2
 * full-redraw bit makes the first pass write both views even with no value, passing null in that
 * case.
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
 * Binding for item_content_details_multi_part_film.
 */
public class ContentCollectionItemBindingImpl extends ItemContentDetailsMultiPartFilmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_number, 1);
    }


    @NonNull
    private final android.widget.ImageView posterImage;
    @NonNull
    private final android.widget.TextView titleText;
    private long mDirtyFlags = -1L;

    public ContentCollectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root view at 0, txt_number at 1, then the poster and the title at 2 and
        // 3, which have no ids and are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets only the root and the number view. The number view is never written
        // by executeBindings.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared after the lookup, since they served only for mapBindings to find these
        // views.
        this.posterImage = (android.widget.ImageView) bindings[2];
        this.posterImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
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
        // 3 is the content id. The cast throws ClassCastException if another type is passed under
        // that id, and any other id returns false without storing anything.
        if (3 == variableId) {
            setContent((org.sollador.android.model.response.collectionResponse.ContentCollection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable org.sollador.android.model.response.collectionResponse.ContentCollection content) {
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the bits under the lock keeps a concurrent setContent's bit for the
        // next pass. Example: flags of 0x1 give 0x1 & 0x3 = 1, so the poster and the title both
        // refresh.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 content, 0x2 full redraw
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapters.ImageBindingAdapters.loadImageUrl(this.posterImage, mContent != null ? mContent.getResizedPortraitImage() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mContent != null ? mContent.getTitle() : null);
        }
    }
}
