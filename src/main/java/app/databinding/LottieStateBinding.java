/*
 * Holds the views of a state layout that combines a Lottie animation, a progress bar, images and a
 * message text. A concrete subclass resolves the views and passes them to the constructor, which
 * stores each in a final field after the base binding is set up. No variables or binding logic
 * live here.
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

public abstract class LottieStateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;


    public LottieStateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconImage
            , androidx.appcompat.widget.AppCompatImageView closeImage
            , com.airbnb.lottie.LottieAnimationView animationView
            , android.widget.ProgressBar progressBar
            , android.widget.TextView messageText
    ) {
        // The base binding must be constructed before the view fields are assigned. The local
        // field count tells it how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
