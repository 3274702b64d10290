/*
 * Abstract base for a web page screen that holds its views as final fields plus a bindable HTML
 * string. The views are the app bar, toolbar, back button, icon, title, scroll view, frame,
 * container, progress bar and web view. setPageHtml is left to a subclass. getPageHtml returns
 * whatever mPageHtml currently holds, which is null until something sets it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebPageBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  @Bindable
  protected String mPageHtml;

  /**
   * Views are assigned exactly in parameter order, so a subclass must pass them in this sequence.
   */
  public WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout container, FrameLayout frame, ImageButton backButton,
      ImageView icon, NestedScrollView scrollView, ProgressBar progressBar, Toolbar toolbar,
      TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.frame = frame;
    this.backButton = backButton;
    this.icon = icon;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.title = title;
    this.webView = webView;
  }

  public abstract void setPageHtml(@Nullable String pageHtml);

    @Nullable
    public String getPageHtml() {
        return mPageHtml;
    }
}
