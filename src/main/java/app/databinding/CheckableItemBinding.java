/*
 * Abstract ViewDataBinding that holds a row's MaterialCheckBox, divider, icon, ConstraintLayout
 * container and label, with no bound variables or setters. The constructor only forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view in a final
 * field for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, View divider, ImageView icon, ConstraintLayout container,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }
}
