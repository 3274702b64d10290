/*
 * Shows one news item. On view creation it attaches the content observer and the progress
 * callback, then asks the view model to load the item named by the navigation arguments. The
 * loaded content fills the title and the pageHtml binding, and its body is wrapped in an HTML page
 * rendered by a WebView. The back button hands off to the activity's back handling.
 */
package org.sollador.android.ui.fragment.news.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import callback.ActionPair
import app.databinding.WebPageBinding2
import ir.elbevan.app.R
import newsdetails.BaseNewsDetailsFragment
import newsdetails.FragmentNewsDetailsArgs
import org.sollador.android.model.response.content.Content

class FragmentNewsDetails : BaseNewsDetailsFragment<WebPageBinding2>() {

    override val layoutId: Int = R.layout.fragment_news_details

    /**
     * The observer and the loading callback are attached before loadContent, so neither the result
     * nor the start of the request is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeContent()
        setupLoading()
        loadContent()
        setupBackButton()
    }

    fun loadContent() = viewModel.getContent(args.content.contentId, args.content.type)

    val args: FragmentNewsDetailsArgs by navArgs()

    val viewModel: FragmentNewsDetailsViewModel by viewModels()

    fun setupBackButton() {
        binding.backButton.setOnClickListener(this::onBackClick)
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    fun setupLoading() {
        // The view model calls onStart and onFinish on this callback around the request; the two
        // lambdas show and then hide the progress bar.
        viewModel.callback = (ActionPair({
            binding.progressBar.visibility = View.VISIBLE
        }, {
            binding.progressBar.visibility = View.GONE
        }))
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun observeContent() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { showContent(it) }
    }

    private fun showContent(content: Content) {
        binding.pageHtml = content.landscapeImage
        binding.title.text = content.title
        val webView = binding.webView
        webView.setBackgroundColor(0x00000000)
        webView.settings.javaScriptEnabled = true

        // The body's inline style selects the yekan face declared by @font-face and overrides the
        // verdana rule; text is white on the transparent WebView background.
        val text = "<html><head>" +
                "<style>" +
                "@font-face {font-family: 'yekan';" + "src: url('file:///android_asset/fonts/iran_yekan.ttf');}" +
                "body {font-family: 'verdana'; color: #FFFFFF; direction:rtl; text-align:justify;}" +
                "</style></head>" +
                "<body style=\"font-family: yekan\">" +
                content.body +
                "</body></html>"
        webView.loadDataWithBaseURL("", text, "text/html", "utf-8", "")
    }
}
