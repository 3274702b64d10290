/*
 * Abstract data-binding base for a layout with a plain image, a shapeable image, a root constraint
 * layout, a progress bar and a title text, plus a bindable, nullable subtitle string. Subclasses
 * must implement setSubtitle. getSubtitle reads the protected field directly and returns null
 * until the field is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTitleBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected String mSubtitle;

  public ImageTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ShapeableImageView shapeImageView, ConstraintLayout rootLayout,
      ProgressBar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.shapeImageView = shapeImageView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  /**
   * Abstract, so each concrete subclass decides how the subtitle reaches the views.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
}
