/*
 * Binds a card that shows a content item's avatar and English name. Two views are found by id, and
 * one text view without an id is kept privately. setContent stores the Content in the superclass
 * field and schedules a rebind. executeBindings then loads the avatar URL through
 * ImageBindingAdapters.loadImageUrl and sets the name text. A null Content passes null to both,
 * and the constructor's full-redraw bit makes the first pass run even without a value.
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
 * Binding for item_slider_star.
 */
public class ContentAvatarBindingImpl extends ContentCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
    }


    @NonNull
    private final android.widget.TextView nameText;

    private long mDirtyFlags = -1L;

    public ContentAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two views with ids at 1 and 2, and at 3 the text view
        // that is found by its binding tag instead of an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
        );
        // This view is reached only through its binding tag, so it is held here rather than in the
        // superclass. Clearing the tag afterwards removes the marker that mapBindings used to find
        // it.
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full redraw; setContent adds 0x1, and executeBindings acts if either bit
            // is set.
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
        // 3 is the generated id for content; other ids return false without storing anything.
        if (3 == variableId) {
            setContent((org.sollador.android.model.response.content.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable org.sollador.android.model.response.content.Content content) {
        this.content = content;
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
        // Example: a second setContent after the first pass leaves 0x1, and 0x1 & 0x3 is nonzero,
        // so the image and the name are refreshed together. Neither can be updated without the
        // other.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 content, 0x2 full redraw
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapters.ImageBindingAdapters.loadImageUrl(this.imageView, content != null ? content.getAvatarUrl() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, content != null ? content.getEnglishName() : null);
        }
    }
}
