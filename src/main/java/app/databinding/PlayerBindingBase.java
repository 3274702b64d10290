/*
 * Holds the references of the player screen layout. A concrete subclass resolves every view, plus
 * three objects typed by other classes of this package, and passes them all into the constructor.
 * The constructor stores each one in a final field in parameter order. No variables, dirty flags
 * or binding logic live here, so subclasses own all rebinding and this class only exposes the
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import org.sollador.android.player.ui.ExoPlayerView;

public abstract class PlayerBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final MaterialButton actionButton;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references. Toggling this
     * one field therefore shows or hides that whole set together.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final AppCompatButton skipButton;
    /**
     * Typed by a class of this package rather than a view class, as are headerBinding and
     * playerControls below. Views inside it are reached through that object.
     */
    @NonNull
    public final BannerItemBinding headerControls;
    @NonNull
    public final ImageBadgeTextBinding headerBinding;
    @NonNull
    public final ContentItemBinding11 playerControls;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final TextView footerText;
    /**
     * Typed by a player class from another package. The base binding only stores the reference
     * given to it.
     */
    @NonNull
    public final ExoPlayerView playerView;


    /**
     * The argument order must match the concrete subclass's call exactly. Several parameters share
     * a type: three AppCompatButton, two ConstraintLayout, two MaterialTextView and two TextView.
     * A swapped argument of the same type still compiles but places a view in the wrong field.
     */
    public PlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton primaryButton
            , androidx.appcompat.widget.AppCompatButton secondaryButton
            , com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton
            , com.google.android.material.button.MaterialButton actionButton
            , androidx.constraintlayout.widget.Group contentGroup
            , androidx.appcompat.widget.AppCompatButton skipButton
            , BannerItemBinding headerControls
            , ImageBadgeTextBinding headerBinding
            , ContentItemBinding11 playerControls
            , androidx.constraintlayout.widget.ConstraintLayout controlsLayout
            , android.widget.FrameLayout playerContainer
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ProgressBar loadingBar
            , com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator
            , com.google.android.material.textview.MaterialTextView titleText
            , android.widget.TextView subtitleText
            , com.google.android.material.textview.MaterialTextView descriptionText
            , android.widget.TextView footerText
            , org.sollador.android.player.ui.ExoPlayerView playerView
    ) {
        // The base binding is constructed before any field is assigned, with the local field count
        // sizing its observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.floatingButton = floatingButton;
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.skipButton = skipButton;
        this.headerControls = headerControls;
        this.headerBinding = headerBinding;
        this.playerControls = playerControls;
        this.controlsLayout = controlsLayout;
        this.playerContainer = playerContainer;
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.playerView = playerView;
    }
}
