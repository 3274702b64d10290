/*
 * Abstract data-binding base for a screen with a toolbar, a close button, two material buttons, a
 * progress bar and a recycler list. It also holds an included layout exposed through its own
 * ButtonBarBinding. The constructor only stores the references, and the class declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarListBinding8 extends ViewDataBinding {

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * A child binding object rather than a view, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ButtonBarBinding feedLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      AppCompatImageButton closeButton, ButtonBarBinding feedLayout, ProgressBar progressBar,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.feedLayout = feedLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
