/*
 * Binds one row of a quality list: a Quality object supplies a title for the text view and a
 * selected state that shows or hides the check image. setVariable routes id 30 to setQuality,
 * which stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings reads title
 * and isSelected, turns the selected state into VISIBLE or GONE, and writes both whenever bit 0x1
 * or the initial bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.sollador.android.player.model.Quality;

public class QualityItemBinding extends QualityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is looked up by id. All three slots of the array come from the layout, and
     * their tags are cleared below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSelected;

    public QualityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public QualityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views; this class casts and keeps all three itself.
        super(bindingComponent, root, 0);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtTitle.setTag(null);

        this.imgSelected = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.imgSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the initial bind, so the first pass writes the views even when no quality
            // has been set.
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
        // Only id 30 is accepted; any other id returns false and nothing is stored.
        if (30 == variableId) {
            setQuality((Quality) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuality(@Nullable Quality quality) {
        // Stored before the flag is set, so the rebind reads this value.
        this.quality = quality;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.sollador.android.player.model.Quality quality = this.quality;
        // These defaults apply when quality is null: the title is null, and since
        // qualityIsSelected stays false the image becomes GONE.
        java.lang.String qualityTitle = null;
        int imgSelectedVisibility = 0;
        boolean qualityIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // Getters are called only on a non-null quality.
            if (quality != null) {
                // read quality.title
                qualityTitle = quality.getTitle();
                // read quality.isSelected
                qualityIsSelected = quality.isSelected();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the chosen branch in the local flags: 0x8 when selected, 0x4 otherwise.
                if(qualityIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read quality.isSelected ? View.VISIBLE : View.GONE
            imgSelectedVisibility = ((qualityIsSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Uses the same mask as the block above, so the text and visibility are written exactly
        // when they were recomputed. A selected quality gives View.VISIBLE (0); an unselected or
        // null one gives View.GONE (8).
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, qualityTitle);
            this.imgSelected.setVisibility(imgSelectedVisibility);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): quality
        flag 1 (0x2L): null
        flag 2 (0x4L): quality.isSelected ? View.VISIBLE : View.GONE
        flag 3 (0x8L): quality.isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
