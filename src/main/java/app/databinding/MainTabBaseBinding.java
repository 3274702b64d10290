/*
 * Holds final view references for a tabbed screen with a toolbar, two icons and a ViewPager,
 * supplied by a subclass constructor, plus two nullable Boolean flags exposed through getters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected Boolean mShowTabs;

  @Bindable
  protected Boolean mShowToolbar;

  public MainTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatImageView searchIcon, TabLayout tabLayout,
      Toolbar toolbar, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

    /**
     * Returns the stored Boolean as is, which stays null until a subclass assigns it.
     */
    public Boolean getShowTabs() {
        return mShowTabs;
    }

    public Boolean getShowToolbar() {
        return mShowToolbar;
    }
}
