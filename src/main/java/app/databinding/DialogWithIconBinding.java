/*
 * Holds the three buttons, two icons, container, message text and title text of the
 * dialog_with_icon layout, and creates instances by inflating that layout. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, which builds the view tree and returns the matching
 * binding. The constructor only hands the component, root and observed-field count to
 * ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

public abstract class DialogWithIconBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonNeutral;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPositive, MaterialButton buttonNegative, MaterialButton buttonNeutral,
      ImageView iconStart, ImageView iconEnd, ConstraintLayout container,
      AppCompatTextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPositive = buttonPositive;
    this.buttonNegative = buttonNegative;
    this.buttonNeutral = buttonNeutral;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.container = container;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * Delegates to the two-argument overload, passing DataBindingUtil's default component.
   */
  @NonNull
  public static DialogWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with a null parent and is not attached, so the caller must add the
    // binding's root view to a container or window itself. The component argument is passed on
    // unchanged.
    return ViewDataBinding.<DialogWithIconBinding>inflateInternal(inflater, R.layout.dialog_with_icon, null, false, component);
  }
}
