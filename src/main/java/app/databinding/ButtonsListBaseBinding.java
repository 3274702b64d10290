/*
 * Holds final references for a layout with two buttons, an image, a list and a title, supplied by
 * a concrete subclass constructor and stored after the ViewDataBinding base is set up; it has no
 * variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsListBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  public ButtonsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, ImageView imageView,
      RecyclerView list, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.list = list;
    this.titleText = titleText;
  }
}
