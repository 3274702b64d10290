/*
 * Binds the slider header: it finds the root and ten views by id, and fills the title, the summary
 * and the left image from two variables. setContent and setLabel each set their own dirty bit and
 * schedule a rebind. executeBindings reads and clears the bits under the lock and runs only the
 * updates whose inputs changed: the texts for content and the image for label. The constructor's
 * full-redraw bit runs both updates once, even with nothing set.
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
 * Binding for item_slider_header.
 */
public class ContentDetailBinding3 extends ContentDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_play, 1);
        sViewsWithIds.put(R.id.image_left, 2);
        sViewsWithIds.put(R.id.iv_fav, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.lyt_shadow_bottom, 5);
        sViewsWithIds.put(R.id.lyt_shadow_right, 6);
        sViewsWithIds.put(R.id.lyt_shadow_top, 7);
        sViewsWithIds.put(R.id.slider_genre, 8);
        sViewsWithIds.put(R.id.txt_desc, 9);
        sViewsWithIds.put(R.id.txt_title, 10);
    }


    private long mDirtyFlags = -1L;

    public ContentDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten views with ids at 1 to 10, in the order the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ContentDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-redraw bit, the only bit that both masks in executeBindings include.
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
        // 3 is content and 8 is label; other ids return false.
        if (3 == variableId) {
            setContent((org.sollador.android.model.response.content.Content) variable);
        } else if (8 == variableId) {
            setLabel((String) variable);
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
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after the first pass, setLabel alone leaves 0x2. Since 0x2 & 0x5 is 0 the texts
        // are left alone, while 0x2 & 0x6 is 2, so only imageLeft reloads. After construction, 0x4
        // passes both masks.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 content, 0x2 label, 0x4 full redraw
        if ((dirtyFlags & 0x5L) != 0) {
            // Title and summary share the content bit, so changing content always rewrites both,
            // and null content sets both to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, content != null ? content.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, content != null ? content.getSummary() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The label string is used as the image URL; a null label is passed on as null.
            app.adapters.ImageBindingAdapters.loadImageUrl(this.imageLeft, label);
        }
    }
}
