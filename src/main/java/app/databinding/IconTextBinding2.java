/*
 * Abstract data-binding base that holds only an icon image view and a label text view, passed in
 * by a subclass constructor together with the values ViewDataBinding needs; it declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
