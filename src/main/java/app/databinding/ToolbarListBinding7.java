/*
 * Holds typed references to a layout with a toolbar, a title, a list, a progress bar, images and
 * an action button. It is an abstract data-binding base whose subclass supplies each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarListBinding7 extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The first three arguments go to ViewDataBinding. The eight views follow in the order of the
   * fields and are stored as public final fields, fixed for the life of the binding.
   */
  public ToolbarListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AppCompatImageView iconView, ImageView posterImage,
      ConstraintLayout rootLayout, ProgressBar loadingBar, RecyclerView itemList, Toolbar toolbar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.posterImage = posterImage;
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
