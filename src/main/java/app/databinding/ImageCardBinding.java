/*
 * Abstract ViewDataBinding for an ImageView and a CardView with one bindable String title. The
 * constructor forwards to ViewDataBinding and keeps both views. getTitle returns mTitle directly,
 * while setTitle is abstract, so assigning the title and triggering a rebind belong to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView cardView;

  public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
  }

  public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
