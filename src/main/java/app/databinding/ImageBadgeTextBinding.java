/*
 * Abstract base that holds an icon, a badge image and a label. A subclass constructor supplies the
 * views and the observed-field count, and the final fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBadgeTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Parameters come as icon, badge, label, unlike the field order, so subclasses must pass views
   * in this sequence.
   */
  public ImageBadgeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, AppCompatImageView badge, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.icon = icon;
    this.label = label;
  }
}
