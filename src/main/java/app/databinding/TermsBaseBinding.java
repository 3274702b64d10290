/*
 * Holds the views of a screen that shows a web view with a progress bar and a floating close
 * button; the subclass constructor passes each view once, and each stays in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the terms screen (fragment_terms); the concrete binding finds the views and fills them in.
 */
public abstract class TermsBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton closeButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The local field count is passed unchanged to ViewDataBinding, which sizes its tracking of
     * observed fields with it.
     */
    protected TermsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton closeButton
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
