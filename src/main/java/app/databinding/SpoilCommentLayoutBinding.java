/*
 * Abstract base for the spoil layout included in comment cards, holding a button, a card and a
 * text view as final fields set once by a subclass constructor along with the observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SpoilCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView text;

  public SpoilCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, CardView card, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.text = text;
  }
}
