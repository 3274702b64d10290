/*
 * Holds five views of one layout as public final fields that are never null. A concrete subclass
 * finds them and passes them to the protected constructor, which first hands the binding
 * component, the root view and the count of observed local fields to ViewDataBinding, then stores
 * each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the about-us page (fragment_about_us); the concrete binding finds the views and fills them in.
 */
public abstract class WebViewActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.webkit.WebView webView;

    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.webkit.WebView webView
    ) {
        // Java requires the superclass call first, so the view fields are set only after
        // ViewDataBinding has its root and component.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
