/*
 * Abstract binding base for a loading layout that combines a Lottie animation view, an image view
 * and a progress bar; it only stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar pbProgress;

    public LottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , ImageView imageView
        , ProgressBar pbProgress
    ) {
        // All three views come from the subclass and stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.pbProgress = pbProgress;
    }
}
