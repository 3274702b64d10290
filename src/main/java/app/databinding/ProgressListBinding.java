/*
 * Abstract base keeping a progress bar and a recycler list as final fields; a subclass constructor
 * passes them, in that order, with the count of observed fields for ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.list = list;
  }
}
