/*
 * Shows a page fetched by FragmentAboutUsViewModel in a WebView, wrapped in a right-to-left HTML
 * template that uses a font from the app assets. onViewCreated wires the back button and gives the
 * view model a start/finish callback pair that shows and hides the progress bar. It then restricts
 * the WebView, subscribes to the view model's LiveData and only after that requests the page. Page
 * results flow through pageLiveData into loadPageBody, and errors flow through errorLiveData into
 * handleError, which only ends the loading state.
 */
package org.sollador.android.ui.fragment.about_us

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.WebViewActivityBinding
import aboutus.AboutUsHiltBase as BaseFragment
import callback.ActionPair
import ir.elbevan.app.R
import org.sollador.android.model.response.GetPageResponse

class FragmentAboutUs : BaseFragment<WebViewActivityBinding>() {

    val viewModel by viewModels<FragmentAboutUsViewModel>()

    /**
     * Wraps the server body in a complete HTML document. A null response or a null body gives an
     * empty body, so the styled background still renders.
     */
    private fun loadPageBody(response: GetPageResponse?) {

        val htmlData =
            "<html><head><style>@font-face {font-family: \"MyFont\";src: url('file:///android_asset/fonts/iran_yekan.ttf');} " +
                    "body {login_activity_background:#F9F9F9 !important; } " +
                    "div,h1,h2,p,h3 { color: #FFFFFF  !important; padding: 25px 25px 25px 25px !important; font-family:\"MyFont\" !important; line-height:35px !important; text-align: justify !important; direction: rtl !important;} *{font-family:\"MyFont\" !important; color: #FFFFFF !important; direction: rtl !important;}</style></head>" +
                    "<body>${response?.body ?: ""}</body></html>"

        // The asset base URL is what the relative @font-face url in the template resolves against.
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            htmlData,
            "text/html",
            "utf-8",
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()

        // This must be set before getPage runs, because getPage calls onStart and onFinish on it.
        // The first lambda shows the progress bar and the second hides it.
        viewModel.callback = ActionPair(
            { binding.progressBar.visibility = View.VISIBLE },
            { binding.progressBar.visibility = View.GONE })

        binding.webView.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDark
                )
            )
            // The only content loaded here is the HTML string from loadPageBody, and these
            // settings stop it from running scripts or reading files and content providers.
            settings.allowFileAccess = false
            settings.javaScriptEnabled = false
            settings.allowContentAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            // consumeLongClick returns true, which marks every long press as handled, so the
            // WebView's default long-press handling does not run.
            setOnLongClickListener { consumeLongClick(it) }
            isLongClickable = false
            isHapticFeedbackEnabled = false
        }

        observeViewModel()

        viewModel.getPage("30about-us")
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
     * and do not touch a stale binding.
     */
    fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            handleError(error)
        }
        viewModel.pageLiveData.observe(viewLifecycleOwner) { response ->
            loadPageBody(response)
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    override val layoutId = R.layout.fragment_about_us

    /**
     * Shows no message and only calls onFinish on the callback, which hides the progress bar.
     */
    override fun handleError(view: View, error: Throwable) {
        viewModel.callback?.onFinish()
    }

    /**
     * Adapts the observer, which only has the Throwable, to the base signature that needs a View.
     * requireView is reached only while the view lifecycle is active.
     */
    private fun handleError(error: Throwable) {
        handleError(requireView(), error)
    }

    private fun consumeLongClick(view: View): Boolean {
        return true
    }

    /**
     * Pressing back here delegates to the activity's own back handling.
     */
    fun setupBackButton() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }
}
