/*
 * Abstract data-binding base for a card layout with eight views: a root constraint layout, three
 * image views, a caption text and three divider views. It also holds a bindable, nullable title
 * string. The constructor only stores the view references it is given. Concrete subclasses must
 * implement setTitle, and getTitle reads the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentCardBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View footerDivider;

  @Bindable
  protected String mTitle;

  public ContentCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View topDivider, View bottomDivider, ImageView leftImage,
      ImageView rightImage, ImageView centerImage, TextView captionText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.centerImage = centerImage;
    this.captionText = captionText;
    this.footerDivider = footerDivider;
  }

  /**
   * Each concrete subclass decides how a new title reaches the views; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
