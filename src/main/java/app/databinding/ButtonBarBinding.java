/*
 * Abstract ViewDataBinding for a bar with a MaterialButton, a LinearLayout of buttons and a
 * primary and secondary text view, with no bound variables. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and keeps each view in a final field
 * for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, LinearLayout buttons, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttons = buttons;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
