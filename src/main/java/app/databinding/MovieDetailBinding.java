/*
 * Binds a movie detail item in which a Content variable supplies a landscape image and two texts.
 * Two buttons, a progress bar, a play frame and a root view are mapped without expressions.
 * setContent stores the item and sets a dirty bit. executeBindings copies and clears the bits,
 * reads the three values when the content bit or the invalidate bit is set, and writes them into
 * imageIcon, titleText and subtitleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ImageBindingAdapters;
import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;

public class MovieDetailBinding extends ContentItemBinding11 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 4 to 8 of the nine-slot array; slots 0 to 3 are the root layout, the icon and
    // the two texts that receive values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_play, 4);
    sViewsWithIds.put(R.id.lyt_root, 5);
    sViewsWithIds.put(R.id.btn_next_movie, 6);
    sViewsWithIds.put(R.id.pb_next_movie, 7);
    sViewsWithIds.put(R.id.btn_trailer, 8);
  }

  /**
   * 0x1 marks new content and 0x2 a full invalidate; the initial -1 sets every bit.
   */
  public long mDirtyFlags = -1L;

  public MovieDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public MovieDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: buttons from slots 6 and 8, icon 1, frame 4,
    // view 5, root 0, progress bar 7, then texts 3 and 2.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[6],
        (AppCompatButton) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (android.widget.FrameLayout) bindings[4], (android.view.View) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ProgressBar) bindings[7],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    // Clears the mapping tags on the views that receive bound values.
    this.imageIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id for content. Other ids return false, and a value of another type fails the cast.
    if (3 == variableId) {
      setContent((Content) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setContent(@Nullable Content content) {
    this.content = content;
    synchronized(this) {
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
    // Snapshots and clears the bits under the lock, so updates made during binding set new bits
    // for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentTitle = null;
    java.lang.String contentLandscapeImage = null;
    java.lang.String contentSummary = null;
    org.sollador.android.model.response.content.Content content = this.content;
    java.lang.String contentTitle1 = null;

    // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the values
    // are read even if content was never set.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null content leaves all three values null, so the views receive null.
      if (content != null) {
        // read content.title
        contentTitle = content.getTitle();
        // read content.landscapeImage
        contentLandscapeImage = content.getLandscapeImage();
        // read content.summary
        contentSummary = content.getSummary();
      }

      // read content.title
      contentTitle1 = contentTitle;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The landscape image value goes to ImageBindingAdapters.loadCenterCropImage for imageIcon.
      ImageBindingAdapters.loadCenterCropImage(this.imageIcon, contentLandscapeImage);
      // titleText receives the summary and subtitleText receives the title.
      TextViewBindingAdapter.setText(this.titleText, contentSummary);
      TextViewBindingAdapter.setText(this.subtitleText, contentTitle1);
    }
  }
}
