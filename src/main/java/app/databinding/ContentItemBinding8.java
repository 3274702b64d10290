/*
 * Binds one content item to a card layout: a Content object set through setContent or setVariable
 * marks the binding dirty, and executeBindings later copies its landscape image, dubbed flag, IMDb
 * rate, title and English body into the views. The dirtyFlags bits link the two sides under a
 * lock, so a setter can run at any time while the actual view update happens on the next rebind.
 * Construction locates eight views, clears their tags and invalidates everything, so the first
 * pass always runs, even before any item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;

public class ContentItemBinding8 extends ContentItemBinding7 {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set so hasPendingBindings reports work from the start; invalidateAll
     * in the constructor then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        // These two views are found by resource id into slots 6 and 7 of the bindings array; the
        // lower slots hold the other views the constructor casts.
        viewIds.put(R.id.imageView, 6);
        viewIds.put(R.id.progress_bar, 7);
    }

    public ContentItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the bindings array size: the highest slot used below is 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public void setContent(@Nullable Content content) {
        // The item is stored before the bit is raised, so a pass that sees bit 0x1 always reads
        // the new item.
        this.mContent = content;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 3 is the same id setVariable routes here, so listeners for property 3 learn of the
        // new item.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ContentItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order: the id-mapped views at 6 and 7 come first and
        // fifth, and the ConstraintLayout at slot 0 comes fourth. Zero observed local fields
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        // Tags on the six bound views are cleared after lookup, and setRootTag then ties the root
        // view to this binding.
        this.imageCover.setTag(null);
        this.imageIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // The first invalidation forces an initial pass even if setContent is never called; with
        // no item the texts are set to null and the dubbed icon is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending 0x1 bit is replaced; that is harmless
            // because executeBindings tests both bits with mask 3 and does the same work for
            // either.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the initial -1; executeBindings sets it back
            // to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                // A non-Content object for id 3 fails the cast with ClassCastException; any other
                // id returns false so the caller knows this layout does not declare it.
                setContent((Content) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never trigger a rebind
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock: a setContent arriving after this block raises a fresh bit
        // and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentImageUrl = null;
        java.lang.String contentBody = null;
        java.lang.String contentTitle = null;
        Content content = mContent;
        java.lang.String contentImdbRate = null;
        int rootLayoutIsDubedGoneShowing = 0;
        boolean contentIsDubed = false;

        // Mask 3 covers bit 0x1 (item set) and bit 0x2 (full invalidate); after construction the
        // flags are 0x2, and 0x2 & 3 = 2, so the item is read.
        if ((dirtyFlags & 3L) != 0) {



                // With null content every local keeps its default: null for all strings and false
                // for the dubbed flag.
                if (content != null) {
                    // read content.landscapeImage
                    contentImageUrl = content.getLandscapeImage();
                    // read content.englishBody
                    contentBody = content.getEnglishBody();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.isDubed
                    contentIsDubed = content.isDubed();
                    // read content.imdbRate
                    contentImdbRate = content.getImdbRate();
                }
            if((dirtyFlags & 3L) != 0) {
                if(contentIsDubed) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }


                // read Gone: content.isDubed
                rootLayoutIsDubedGoneShowing = ((contentIsDubed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 3L) != 0) {

            // The image goes through the fit-image adapter; the IMDb rate lands in titleText, the
            // title in subtitleText and the English body in durationText.
            ImageBindingAdapters.loadFitImage(this.imageCover, contentImageUrl);
            this.imageIcon.setVisibility(rootLayoutIsDubedGoneShowing);
            TextViewBindingAdapter.setText(this.titleText, contentImdbRate);
            TextViewBindingAdapter.setText(this.subtitleText, contentTitle);
            TextViewBindingAdapter.setText(this.durationText, contentBody);
        }
    }
	/*flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
        flag 2 (0x4L): content.isDubed() ? View.VISIBLE : View.GONE (false)
        flag 3 (0x8L): content.isDubed() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/

}
