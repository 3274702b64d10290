/*
 * Holds the back button, progress bar, RecyclerView, toolbar and title of a toolbar-plus-list
 * layout as final fields, so users of the binding reach each view directly without lookups. It
 * declares no variables; the constructor only forwards the component, root and observed-field
 * count to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListToolbarBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, ProgressBar progressBar, RecyclerView recyclerView,
      Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.title = title;
  }
}
