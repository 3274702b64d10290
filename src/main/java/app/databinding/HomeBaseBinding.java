/*
 * Holds final references to a home screen's views, among them a toolbar, a tab layout and a
 * ViewFlipper, all supplied by a subclass constructor and stored after the base constructor runs;
 * it has no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  /**
   * searchBar and tabHeader are bindings of included layouts, so their inner views are reached
   * through them rather than directly.
   */
  @NonNull
  public final ToolbarListBinding3 searchBar;

  @NonNull
  public final ListWithToolbarBinding tabHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper flipper;

  public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ToolbarListBinding3 searchBar, ListWithToolbarBinding tabHeader,
      TabLayout tabLayout, AppCompatTextView titleText, Toolbar toolbar, ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.searchBar = searchBar;
    this.tabHeader = tabHeader;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.flipper = flipper;
  }
}
