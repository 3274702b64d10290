/*
 * Keeps final references to the player layout's play button, error and progress frames, PlayerView
 * and thumbnail, all set once at construction.
 */
package app.player.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.player.ui.PlayerView;

public abstract class PlayerLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton exoPlayTemp;

  @NonNull
  public final FrameLayout lytError;

  @NonNull
  public final FrameLayout lytProgress;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnailImage;

  public PlayerLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton exoPlayTemp, FrameLayout lytError, FrameLayout lytProgress,
      PlayerView playerView, ImageView thumbnailImage) {
    // ViewDataBinding receives the component, root and local field count before the five views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayTemp = exoPlayTemp;
    this.lytError = lytError;
    this.lytProgress = lytProgress;
    this.playerView = playerView;
    this.thumbnailImage = thumbnailImage;
  }
}
