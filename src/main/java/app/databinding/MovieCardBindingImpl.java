/*
 * Fills a movie card from a Content object, writing one image and three text views. setContent
 * stores the object, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads four fields of the content and pushes all of them to the views whenever
 * either bit is set. The views listed in VIEW_IDS are mapped into fields but are never written
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MovieCardBindingImpl extends ContentItemBinding9 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        // Maps four view ids to slots 5 to 8 of the bindings array; slots 0 to 4 are the other
        // entries of the 9-slot array requested below.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ir.elbevan.app.R.id.imageView, 5);
        VIEW_IDS.put(ir.elbevan.app.R.id.imgDownload, 6);
        VIEW_IDS.put(ir.elbevan.app.R.id.iv_dubed, 7);
        VIEW_IDS.put(ir.elbevan.app.R.id.card_movie_image, 8);
    }

    public long mDirtyFlags = -1L;

    public MovieCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    public MovieCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 8 are passed in the base constructor's parameter order, and each is cast to
        // that parameter's type. A wrong index would therefore cast the wrong view.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[8], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.ImageView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        // Tags are cleared only on the root and on the views that executeBindings writes.
        this.bookmarkIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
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
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 routes to setContent; other ids return false.
        if (3 == variableId) {
            setContent((org.sollador.android.model.response.content.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable org.sollador.android.model.response.content.Content Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.sollador.android.model.response.content.Content content = this.content;
        // Locals start as null, so a null content still sends null to all four views instead of
        // skipping the update.
        java.lang.String contentEnglishBody = null;
        java.lang.String contentImdbRate = null;
        java.lang.String contentLandscapeImage = null;
        java.lang.String contentTitle = null;

        // Bit 0x1 from setContent and bit 0x2 from invalidateAll both force a full refresh. No
        // single field is tracked on its own, so any change rewrites all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (content != null) {
                // read content.EnglishBody
                contentEnglishBody = content.getEnglishBody();
                // read content.imdbRate
                contentImdbRate = content.getImdbRate();
                // read content.landscapeImage
                contentLandscapeImage = content.getLandscapeImage();
                // read content.title
                contentTitle = content.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapters.ImageBindingAdapters.loadFitImage(this.bookmarkIcon, contentLandscapeImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentImdbRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, contentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, contentEnglishBody);
        }
    }
}
