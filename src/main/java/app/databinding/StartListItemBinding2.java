/*
 * Abstract data-binding base for a list row with left and right icons, top and bottom line views,
 * and title and subtitle texts, plus a bindable StartListItem. The constructor only stores the
 * given views. getItem returns the protected mItem, which stays null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.StartListItem;

public abstract class StartListItemBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected StartListItem mItem;

  public StartListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, View topLine, View bottomLine, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

    public StartListItem getItem() {
        return mItem;
    }
}
