/*
 * Abstract base holding twelve views for a page with three buttons, an image, a frame, a group, a
 * progress bar, a list, a title, a subtitle and a web view. A subclass constructor supplies each
 * view once, and since every field is final the views cannot be swapped after construction.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class MultiButtonPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frame;

  /**
   * This is the ConstraintLayout passed in, held apart from the _root view given to
   * ViewDataBinding; nothing here requires the two to be the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group group;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final WebView webView;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this sequence;
   * swapping two of the same type, such as the three buttons or title and subtitle, would compile
   * but wire the wrong views.
   */
  public MultiButtonPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      AppCompatImageView imageView, FrameLayout frame, ConstraintLayout root, Group group,
      ProgressBar progressBar, RecyclerView list, TextView title, TextView subtitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageView = imageView;
    this.frame = frame;
    this.root = root;
    this.group = group;
    this.progressBar = progressBar;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.webView = webView;
  }
}
