/*
 * Abstract ViewDataBinding for a content item holding a FrameLayout, an image, a Lottie animation
 * view, a ConstraintLayout container, and title, subtitle, date and count text views. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores each view in a final field. The bound Content is exposed through getContent; this class
 * declares no setter, so nothing here assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.sollador.android.model.response.content.Content;

public abstract class LottieContentBinding extends ViewDataBinding {
  @Bindable
  protected Content mContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView countView;

  public LottieContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, AppCompatImageView image, LottieAnimationView animation,
      ConstraintLayout container, TextView titleView, TextView subtitleView, TextView dateView,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.image = image;
    this.animation = animation;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.countView = countView;
  }

    public Content getContent() {
        return mContent;
    }
}
