/*
 * Holds the icon, container, frame, Lottie animation and three text views of a message row layout,
 * together with the bindable ItemMessage that a subclass binds into them. The constructor forwards
 * the component, root and observed-field count to ViewDataBinding and then stores each view.
 * getMessage returns whatever is in mMessage, which is null until a subclass stores a message.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.sollador.android.model.ItemMessage;

public abstract class MessageItemBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textBody;

  @Bindable
  protected ItemMessage mMessage;

  public MessageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, FrameLayout frame,
      LottieAnimationView animation, TextView textTitle, TextView textDate,
      TextView textBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.frame = frame;
    this.animation = animation;
    this.textTitle = textTitle;
    this.textDate = textDate;
    this.textBody = textBody;
  }

    public ItemMessage getMessage() {
        return mMessage;
    }
}
