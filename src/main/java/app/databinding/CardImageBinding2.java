/*
 * Holds typed references to an image, a card and a text view from one layout, plus a bindable
 * title that each concrete subclass must accept through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView text;

  /**
   * Stores the last title a subclass's setTitle recorded; getTitle returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected String mTitle;

  public CardImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CardView card, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.text = text;
  }

  public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
