/*
 * Holds final references to media player controls, that is previous, play and next buttons inside
 * a ConstraintLayout plus an overlay FrameLayout, passed in by a subclass constructor and stored
 * after the base constructor runs; no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  public PlayerControlsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton prevButton, ImageButton playButton, ImageButton nextButton,
      ConstraintLayout controlsLayout, FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.controlsLayout = controlsLayout;
    this.overlayFrame = overlayFrame;
  }
}
