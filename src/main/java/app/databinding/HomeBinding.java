/*
 * Holds the views of a home screen layout for subclasses to bind: a toolbar with title and
 * subtitle, an image, a progress bar and a recycler list. The included button bar is reached
 * through its own nested binding rather than as a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ButtonBarBinding includedBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ButtonBarBinding includedBinding, ConstraintLayout rootLayout,
      ProgressBar progressBar, RecyclerView recyclerView, TextView subtitleView, Toolbar toolbar,
      TextView titleView) {
    // Stores the views it is given; the subclass that finds them sets the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // A nested binding for the included layout; its own views are reached through it.
    this.includedBinding = includedBinding;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }
}
