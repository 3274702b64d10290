/*
 * Holds the views of a screen that pairs a WebView with back, next and retry buttons, a
 * ViewFlipper, a progress bar, a title and a divider, plus a nested binding for an included
 * layout. It declares no variable, and a subclass supplies every view and the nested binding
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final ViewFlipper viewFlipper;
    /**
     * A binding rather than a view: it gives typed access to the included layout's own views
     * through AuthFormBaseBinding.
     */
    @NonNull
    public final AuthFormBaseBinding slider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final WebView webView;

    /**
     * After the three arguments for ViewDataBinding, the ten views and the nested binding are
     * stored in the order given. None is checked, so each must already refer to a part of this
     * layout.
     */
    public WebViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton backButton, AppCompatButton nextButton, AppCompatButton retryButton, ViewFlipper viewFlipper, AuthFormBaseBinding slider, ProgressBar progressBar, ConstraintLayout contentLayout, AppCompatTextView titleText, View divider, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.retryButton = retryButton;
        this.viewFlipper = viewFlipper;
        this.slider = slider;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.webView = webView;
    }

}
