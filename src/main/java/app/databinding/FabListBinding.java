/*
 * Holds typed references to a list screen with a floating add button, a menu button, a progress
 * bar, a RecyclerView and an empty-state text. It is an abstract data-binding base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  /**
   * The binding component, root view and observed-field count go to ViewDataBinding. The subclass
   * passes in the views it has found, and each is stored unchanged in a final field.
   */
  public FabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, ImageButton menuButton, ProgressBar loadingBar,
      RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.menuButton = menuButton;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
