/*
 * Binding for the lottery conditions dialog layout, exposing its image, ConstraintLayout
 * container, ScrollView, and title and message text views. The static inflate methods create it
 * from R.layout.dialog_lottery_conditions without a parent. The one-argument form supplies
 * DataBindingUtil's default component and delegates to the two-argument form, which calls
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public abstract class LotteryConditionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public LotteryConditionsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ConstraintLayout container, ScrollView scroll,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.scroll = scroll;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static LotteryConditionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return LotteryConditionsDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LotteryConditionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must place the returned
    // root view itself, for example as a dialog's content.
    return ViewDataBinding.<LotteryConditionsDialogBinding>inflateInternal(inflater, R.layout.dialog_lottery_conditions, null, false, component);
  }
}
