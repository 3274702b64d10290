/*
 * Holds the five views of the dialog_add_name layout: a button, a container, an edit text, an
 * image and a title. It also creates them through inflate, which uses the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ir.elbevan.app.R;

public abstract class DialogAddNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  public DialogAddNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, AppCompatEditText editText,
      ImageView imageView, TextView titleView) {
    // The views are handed in already found and are only stored; this class does no lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.editText = editText;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogAddNameBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddNameBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, so the returned root has no parent and the
    // caller must place it, for example in a dialog.
    return ViewDataBinding.<DialogAddNameBinding>inflateInternal(inflater, R.layout.dialog_add_name, null, false, bindingComponent);
  }
}
