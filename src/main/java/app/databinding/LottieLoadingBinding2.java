package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a loading state that offers both a Lottie animation and a plain ProgressBar, with message
 * and action text. The views are fixed once constructed.
 */
public abstract class LottieLoadingBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView placeholderImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;

    /**
     * Views are passed by position. The two TextView parameters sit side by side, so swapping them
     * still compiles.
     */
    public LottieLoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView placeholderImage, AppCompatImageView iconImage, LottieAnimationView loadingAnimation, ProgressBar progressBar, TextView messageText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderImage = placeholderImage;
        this.iconImage = iconImage;
        this.loadingAnimation = loadingAnimation;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.actionText = actionText;
    }

}
