/*
 * Abstract base keeping final references to an overlay view and an image view, both set once by a
 * subclass constructor along with the local field count for ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView image;

  public ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.image = image;
  }
}
