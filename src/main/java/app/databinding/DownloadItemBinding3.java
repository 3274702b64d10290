/*
 * Binds one download row to a download entity. The entity's image URL goes to playIcon through an
 * image adapter, its title goes to sizeText, and its rate string, or a placeholder when that is
 * null, goes to titleText. The extra's show-indicator flag decides whether statusIcon is visible.
 * setDownloadEntity marks bit 0x1 dirty and invalidateAll marks bit 0x2, and both request a
 * rebind. executeBindings snapshots and clears the flags under the object lock, reads the entity
 * and writes the four views. mapBindings fills a twelve-slot array, which the second constructor
 * unpacks into the parent's fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elbevan.app.R;

public class DownloadItemBinding3 extends app.databinding.DownloadItemBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 are found by view id. Slots 0 to 4 are not listed, so mapBindings fills
        // them from view tags instead.
        sViewsWithIds.put(ir.elbevan.app.R.id.imageView, 5);
        sViewsWithIds.put(ir.elbevan.app.R.id.anchorView, 6);
        sViewsWithIds.put(ir.elbevan.app.R.id.txt_movie_name, 7);
        sViewsWithIds.put(ir.elbevan.app.R.id.txt_download_status, 8);
        sViewsWithIds.put(ir.elbevan.app.R.id.icon_download_state, 9);
        sViewsWithIds.put(ir.elbevan.app.R.id.card_movie_image, 10);
        sViewsWithIds.put(ir.elbevan.app.R.id.download_progress_view, 11);
    }

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 0x2
     * before any bind. Bit 0x1 means the entity changed, and bit 0x2 means a full refresh.
     */
    public long mDirtyFlags = -1L;

    public DownloadItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots, which matches the highest index, 11, cast in the other constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DownloadItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each cast
        // assumes the layout puts that view type at that slot; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (org.sollador.android.util.customView.DownloadIconView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // These tags only served to locate the views, so they are reset to null once the
        // references are held.
        this.playIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.sizeText.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules a first
        // pass, so the row is filled with null-entity values even before an entity is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because 0x2
        // alone still passes the 0x3 mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by the setters and executeBindings, so a bit
        // set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 3, the same id setDownloadEntity reports to notifyPropertyChanged. Any
        // other id returns false. A non-null value of the wrong type throws ClassCastException at
        // the cast.
        if (3 == variableId) {
            setDownloadEntity((org.sollador.android.di.data.database.entity.DownloadEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadEntity(@Nullable org.sollador.android.di.data.database.entity.DownloadEntity DownloadEntity) {
        // The entity is stored first and only then is bit 0x1 set. requestRebind schedules the
        // pass instead of running it, so several setter calls in a row lead to a single
        // executeBindings.
        this.downloadEntity = DownloadEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed. Changes made inside the entity reach the
        // views only after another setDownloadEntity or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them inside the lock. A setter that runs during the rest of
        // this method sets its bit again and schedules another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downloadEntityVideoFileDownloadExtraBannerUrlS = null;
        java.lang.String downloadEntityContentName = null;
        org.sollador.android.di.data.database.entity.DownloadEntity.DownloadExtra downloadEntityVideoFileDownloadExtra = null;
        java.lang.Boolean downloadEntityVideoFileDownloadExtraShowIndicator = null;
        java.lang.String downloadEntityContentGenre = null;
        boolean downloadEntityVideoFileDownloadExtraShowIndicatorInverse = false;
        boolean groovyJavaDownloadEntityContentContentNull = false;
        org.sollador.android.di.data.database.entity.DownloadEntity downloadEntity = this.downloadEntity;

        // The 0x3 mask covers both the entity bit and the full-refresh bit. For example, after
        // setDownloadEntity the flags hold 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity every local stays null. The steps below then produce a null
                // image URL, a hidden status icon, the placeholder text and null name text.
                if (downloadEntity != null) {
                    downloadEntityVideoFileDownloadExtraBannerUrlS = downloadEntity.getImageUrl();
                    downloadEntityContentName = downloadEntity.getTitle();
                    downloadEntityVideoFileDownloadExtra = downloadEntity.getExtra();
                    downloadEntityContentGenre = downloadEntity.getImdbRate();
                }

                // The extra is read only when the entity supplied one, so a null extra leaves the
                // indicator flag null.
                if (downloadEntityVideoFileDownloadExtra != null) {
                    downloadEntityVideoFileDownloadExtraShowIndicator = downloadEntityVideoFileDownloadExtra.getShowIndicator();
                }

                groovyJavaDownloadEntityContentContentNull = (downloadEntityContentGenre) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(groovyJavaDownloadEntityContentContentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // safeUnbox turns a null Boolean into false. Without an extra or a flag, the
                // status icon therefore ends up GONE.
                downloadEntityVideoFileDownloadExtraShowIndicatorInverse = androidx.databinding.ViewDataBinding.safeUnbox(downloadEntityVideoFileDownloadExtraShowIndicator);
            if((dirtyFlags & 0x3L) != 0) {
                if(downloadEntityVideoFileDownloadExtraShowIndicatorInverse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // a missing genre shows the placeholder text instead
                downloadEntityContentGenre = ((groovyJavaDownloadEntityContentContentNull) ? (this.titleText.getResources().getString(R.string.imbd_epmty)) : (downloadEntityContentGenre));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only when one of the two dirty bits was set. loadFitImage can
            // receive a null URL when no entity is bound.
            app.adapters.ImageBindingAdapters.loadFitImage(this.playIcon, downloadEntityVideoFileDownloadExtraBannerUrlS);
            this.statusIcon.setVisibility(downloadEntityVideoFileDownloadExtraShowIndicatorInverse ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, downloadEntityContentGenre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, downloadEntityContentName);
        }
    }
}
