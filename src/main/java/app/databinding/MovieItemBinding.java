/*
 * setContent stores the value, raises bit 0x1 and asks for a rebind. executeBindings later copies
 * and clears the flags under the lock. If bit 0x1 or the full-invalidation bit 0x2 is set, it
 * passes the avatar URL to ImageBindingAdapters.loadFitImage and the two names to the text views.
 * The views come from a nine-slot array that mapBindings builds once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;

/**
 * Binds a person row of the search list (item_list_person) to a Content value that holds the
 * person: the photo and the two names. The constructor's slot order must match viewsWithIds.
 */
public class MovieItemBinding extends ContentItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 8 are views found by id. Slots 0 to 3 are not listed here and are filled by
     * mapBindings from the root and the layout's own binding tags. The constructor's casts depend
     * on these numbers.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.imageView, 4);
        viewsWithIds.put(R.id.imgDownload, 5);
        viewsWithIds.put(R.id.iv_dubed, 6);
        viewsWithIds.put(R.id.txt_movie_eng_name, 7);
        viewsWithIds.put(R.id.card_movie_image, 8);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    public MovieItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed because the highest slot index in use is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public MovieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // Removes the layout's binding tags from these views before setRootTag stores this binding
        // on the root.
        this.badge.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setContent is never called, so the image and both texts are
        // written once with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id handled by setContent, the same value it passes to notifyPropertyChanged.
        // Other ids return false.
        if (3 == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable Content Content) {
        this.content = Content;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. Setting content before the
            // first pass makes them 0x3, and either bit gets through the 0x3 mask in
            // executeBindings.
            dirtyFlags |= 0x1L;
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
        // Copying and then zeroing the flags under the lock means a setContent that arrives during
        // this pass raises a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Content content = this.content;
        String contentAvatarUrl = null;
        String contentPersianName = null;
        String contentEnglishName = null;

        // A null content leaves all three strings null, so the image adapter and both text views
        // receive null rather than keeping earlier values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (content != null) {
                    contentAvatarUrl = content.getAvatarUrl();
                    contentPersianName = content.getPersianName();
                    contentEnglishName = content.getEnglishName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadFitImage(this.badge, contentAvatarUrl);
            TextViewBindingAdapter.setText(this.title, contentEnglishName);
            TextViewBindingAdapter.setText(this.summary, contentPersianName);
        }
    }
}
