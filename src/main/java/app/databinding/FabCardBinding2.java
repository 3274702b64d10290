/*
 * Holds typed references to a floating action button, a card, two material buttons, an image and a
 * text view from one layout, and declares no bindable variables. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view passed in by
 * a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabCardBinding2 extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final TextView text;

  public FabCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, CardView card, MaterialButton buttonPrimary, ImageView icon,
      MaterialButton buttonSecondary, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.card = card;
    this.buttonPrimary = buttonPrimary;
    this.icon = icon;
    this.buttonSecondary = buttonSecondary;
    this.text = text;
  }

}
