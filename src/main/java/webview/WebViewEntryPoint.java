package webview;

import org.sollador.android.ui.fragment.webView.FragmentWebView;

/**
 * Entry point through which FragmentWebView receives its members.
 */
public interface WebViewEntryPoint {
  void injectFragmentWebView(FragmentWebView fragment);
}
