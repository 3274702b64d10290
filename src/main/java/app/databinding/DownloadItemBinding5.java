/*
 * Binds one DownloadEntity to a row layout of a card, images and text views, and inherits the view
 * fields and mDownloadEntity from DownloadItemBinding4. setVariable, for id 3 only, and
 * setDownloadEntity store the entity, set dirty bit 0x1 and request a rebind, while invalidateAll
 * sets bit 0x2. executeBindings then reads and clears the flags under the lock. When either bit is
 * set, it derives the displayed values from the entity and pushes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.di.data.database.entity.DownloadEntity;

public class DownloadItemBinding5 extends DownloadItemBinding4 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without expressions get slots 5 to 8. Slots 0 to 4 are filled from the layout's own
    // binding tags, so mapBindings needs nine slots.
    sViewsWithIds.put(ir.elbevan.app.R.id.imageView, 5);
    sViewsWithIds.put(ir.elbevan.app.R.id.txt_movie_name, 6);
    sViewsWithIds.put(ir.elbevan.app.R.id.card_movie_image, 7);
    sViewsWithIds.put(ir.elbevan.app.R.id.iv_arrow, 8);
  }

  public DownloadItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DownloadItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags that mapBindings used to find these expression-carrying views, so the views'
    // tag slot is free again.
    this.arrowImage.setTag(null);
    this.actionImage.setTag(null);
    this.root.setTag(null);
    this.titleText.setTag(null);
    this.progressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidate uses bit 0x2, distinct from the entity bit 0x1; both fall inside the
        // 0x3 mask tested in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Any other id leaves the entity untouched and returns false, so the caller knows the variable
    // was not handled here.
    if (3 == variableId) {
      setDownloadEntity((DownloadEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDownloadEntity(@Nullable DownloadEntity Download) {
    this.mDownloadEntity = Download;
    synchronized(this) {
        // The entity bit is set before notifying and scheduling, so the pending bind sees this
        // change.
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
    synchronized(this) {
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // bind sets fresh bits and triggers a later rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String imageUrlMovieAndroidDownloadAppUtility = null;
    java.lang.Boolean movieAndroidDownloadAppUtilityIsPackageBoxed = null;
    boolean movieAndroidDownloadAppUtilityIsPackage = false;
    boolean nameIsEmpty = false;
    int movieAndroidDownloadAppUtilityIsPackageViewGoneViewVISIBLE = 0;
    java.lang.String itemMovieDataBindingVarItemSeriesSEpisode = null;
    org.sollador.android.di.data.database.entity.DownloadEntity itemMovie = mDownloadEntity;
    org.sollador.android.di.data.database.entity.DownloadEntity.DownloadExtra movieAndroidDownloadAppUtility = null;
    java.lang.String itemMovieTableDownloadEntityDuration = null;
    java.lang.String itemMovieDataBindingVarItemSeriesSEpisodeAndroidDatabinding1 = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity, every derived value keeps its default: null texts and image URL,
            // no extra, and the indicator treated as false.
            if (itemMovie != null) {
                imageUrlMovieAndroidDownloadAppUtility = itemMovie.getImageUrl();
                // formatDuration is only called for a non-null duration; otherwise progressText
                // receives null.
                itemMovieTableDownloadEntityDuration = itemMovie.getDuration() == null ? null : org.sollador.android.di.data.database.entity.DownloadEntity.formatDuration(itemMovie.getDuration());
                movieAndroidDownloadAppUtility = itemMovie.getExtra();
                itemMovieDataBindingVarItemSeriesSEpisodeAndroidDatabinding1 = itemMovie.getImdbRate();
            }

            if (movieAndroidDownloadAppUtility != null) {
                movieAndroidDownloadAppUtilityIsPackageBoxed = movieAndroidDownloadAppUtility.getShowIndicator();
            }
            // a missing name falls back to a placeholder text
            nameIsEmpty = itemMovieDataBindingVarItemSeriesSEpisodeAndroidDatabinding1 == null;

        if((dirtyFlags & 0x3L) != 0) {
            if(nameIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // safeUnbox turns a null Boolean into false, so an entity with no extra, or with no
            // indicator value, hides actionImage with GONE.
            movieAndroidDownloadAppUtilityIsPackage = safeUnbox(movieAndroidDownloadAppUtilityIsPackageBoxed);
        if((dirtyFlags & 0x3L) != 0) {
            if(movieAndroidDownloadAppUtilityIsPackage) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Example: if getImdbRate returns null, titleText shows the imbd_epmty string resource; if
        // it returns "7.5", that string is shown as is.
        itemMovieDataBindingVarItemSeriesSEpisode = ((nameIsEmpty) ? (titleText.getResources().getString(ir.elbevan.app.R.string.imbd_epmty)) : (itemMovieDataBindingVarItemSeriesSEpisodeAndroidDatabinding1));
        movieAndroidDownloadAppUtilityIsPackageViewGoneViewVISIBLE = ((movieAndroidDownloadAppUtilityIsPackage) ? (View.VISIBLE) : (View.GONE));
    }
    // All four view updates run on either bit, so even a full invalidate with a null entity pushes
    // null texts, a null URL and GONE.
    if ((dirtyFlags & 0x3L) != 0) {
        app.adapters.ImageBindingAdapters.loadFitImage(this.arrowImage, imageUrlMovieAndroidDownloadAppUtility);
        this.actionImage.setVisibility(movieAndroidDownloadAppUtilityIsPackageViewGoneViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemMovieDataBindingVarItemSeriesSEpisode);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, itemMovieTableDownloadEntityDuration);
    }
  }
}
