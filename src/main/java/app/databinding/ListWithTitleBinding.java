/*
 * Abstract base for a titled list layout. A subclass constructor passes the container, the
 * recycler list and the title view, which are kept as final non-null fields alongside the
 * observed-field count given to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.title = title;
  }
}
