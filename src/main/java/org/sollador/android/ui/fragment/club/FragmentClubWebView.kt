/*
 * Shows a club web page inside a WebView and lets the page call back into the app. When the view
 * is created, the fragment reads a JSON config from preferences and builds the page URL from its
 * url plus the auth token, adding a store link when the config asks for one. It then sets the
 * WebView margins, enables JavaScript and DOM storage, and loads the page. Page scripts call emit
 * on the WebViewNative bridge either to open an invite share dialog or to copy text to the
 * clipboard, and the view model is used only for its dataManager.
 */
package org.sollador.android.ui.fragment.club

import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.databinding.WebViewBinding
import app.dialog.DialogFactory
import app.logging.Logger
import club.ClubWebViewHiltBase as BaseFragment
import app.util.showToast
import com.google.gson.Gson
import ir.elbevan.app.R
import org.sollador.android.model.response.ClubModel
import org.sollador.android.model.response.CopyToClipboardModel
import org.sollador.android.model.response.SettingsItem

class FragmentClubWebView : BaseFragment<WebViewBinding>() {

    private val viewModel by viewModels<FragmentClubWebViewViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadClubPage()
    }

    /**
     * If the clipboard service comes back null the copy is skipped, but the copied toast is still
     * shown.
     */
    private fun copyToClipboard(text: String?) {
        val clipboard = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager?
        val clip = android.content.ClipData.newPlainText(getString(R.string.invite_code_hint), text)
        clipboard?.setPrimaryClip(clip)
        showToast(requireContext(), getString(R.string.copied))
    }

    private fun loadClubPage() {
        // --- خواندن config و URL پایه ---
        val clubModel: ClubModel? = try {
            // A missing setting falls back to "{}", which parses to a ClubModel with null fields;
            // a parse failure is logged and gives null.
            Gson().fromJson(
                viewModel.dataManager.preferencesManager.getString(
                    SettingsItem.AppSettingsKey.LOT_BASE.key,
                    "{}"
                ),
                ClubModel::class.java
            )
        } catch (e: Exception) {
            Logger.d(e)
            null
        }

        var url = buildString {
            // This return exits loadClubPage itself when the config or its url is null, so nothing
            // is configured or loaded.
            append(clubModel?.url ?: return)
            // The token is appended with no separator, straight after the configured url.
            append(viewModel.dataManager.accountManager.authToken)
        }

        if (clubModel?.shareLink == true) {
            val storeUrl = buildStoreUrl()
            url += "&share_link=$storeUrl"
        }

        val webView = binding.webView

        run {
            val lp = webView.layoutParams as ViewGroup.MarginLayoutParams
            val resources = webView.resources
            // The top margin is set to the status bar height, and the bottom margin has its sign
            // flipped, so 16px becomes -16px.
            lp.topMargin = getStatusBarHeight(resources)
            lp.bottomMargin *= -1
        }

        webView.webChromeClient = WebChromeClient()
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // فقط رفتن عقب در صفحه
        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
                webView.goBack()
                true
            } else false
        }

        // --- Bridge با دو تا رویداد ---
        // 1) SHOW_MODAL_SHARE  -> نمایش مودال اشتراک‌گذاری با الگوی دعوت
        // 2) REQUEST_COPY_TO_CLIPBOARD (با payload { text: "..." }) -> کپی & Toast
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun emit(event: String?, payloadJson: String?): Boolean {
                // The return is true for the two known events and false for any other or null
                // event name.
                when (event) {
                    "SHOW_MODAL_SHARE" -> {
                        // JavaScript interface methods run off the main thread, so the dialog is
                        // posted to the WebView's UI thread.
                        webView.post { showShareDialog() }
                        return true
                    }

                    "REQUEST_COPY_TO_CLIPBOARD" -> {
                        // A null payload is parsed as "{}", which leaves text null.
                        val model = Gson().fromJson(payloadJson ?: "{}", CopyToClipboardModel::class.java)
                        copyToClipboard(model.text)
                        return true
                    }
                }
                return false
            }
        }, "WebViewNative")

        webView.loadUrl(url)
    }

    private fun buildStoreUrl(): String {
        return when {
            // The store is chosen by source channel: Myket first, then Cafe Bazaar, otherwise
            // Google Play, each keyed by this app's package name.
            viewModel.dataManager.sourceChannelManager.isMyket() ->
                "https://myket.ir/app/${requireContext().packageName}"

            viewModel.dataManager.sourceChannelManager.isCafeBazaar() ->
                "http://cafebazaar.ir/app/?id=${requireContext().packageName}"

            else ->
                "http://play.google.com/store/apps/details?id=${requireContext().packageName}"
        }
    }

    private fun showShareDialog() {
        AnalyticsTracker.trackButtonClick("club_club_share")

        val context = requireContext()

        // Every "_code_" in the invite template is replaced with the user's invite code, or with
        // "UNKNOWN" if there is none.
        val body = viewModel.dataManager.preferencesManager
            .getString(SettingsItem.AppSettingsKey.INVITE_FRIENDS_TEMPLATE.key, "")
            ?.replace(
                Regex("_code_"),
                viewModel.dataManager.accountManager.getUserData(
                    getString(R.string.inviteCode)
                ) ?: "UNKNOWN"
            ) ?: ""


        val shareDialog =
            DialogFactory.createShareDialog(
                context,
                body = body,
                packages = DialogFactory.getSharePackages(),
            )

        shareDialog.show()
    }

    private fun getStatusBarHeight(resources: Resources): Int {
        var result = 0
        // The status bar height comes from the platform "status_bar_height" dimen; if that id is
        // not found, the result is 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) result = resources.getDimensionPixelSize(resourceId)
        return result
    }

    override val layoutId = R.layout.fragment_club_web_view

    companion object
}
