/*
 * Holds typed references to the views of a loading layout made of images, a Lottie animation, a
 * progress bar and a message text. It is an abstract data-binding base, and a subclass supplies
 * the views it has found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  /**
   * The first three arguments go straight to ViewDataBinding. The five views are then stored in
   * final fields, so they stay fixed for the life of the binding.
   */
  public AnimatedLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatImageView iconView, LottieAnimationView animationView,
      ProgressBar loadingBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.iconView = iconView;
    this.animationView = animationView;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
  }
}
