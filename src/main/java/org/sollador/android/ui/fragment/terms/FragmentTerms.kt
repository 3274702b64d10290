/*
 * Shows a page fetched by id in an untitled, transparent dialog that fills the width and wraps its
 * height, with the page body rendered as HTML in a web view. onCreateDialog builds and sizes the
 * window. onViewCreated then does four things in order: it gives the view model a loading callback
 * that toggles the progress bar, locks down the web view, observes the view model's page LiveData,
 * and only then calls fetchPage with the navigation argument's page id. Each response that arrives
 * is wrapped in a fixed styled HTML shell and loaded into the web view, and the close button
 * dismisses the dialog.
 */
package org.sollador.android.ui.fragment.terms

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.TermsBaseBinding
import app.util.dpToPx
import callback.ActionPair
import ir.elbevan.app.R
import terms.TermsHiltBase as TermsBaseFragment
import navigation.terms.TermsFragmentArgs
import org.sollador.android.model.response.GetPageResponse

class FragmentTerms : TermsBaseFragment<TermsBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_terms
    val bindingVariable: Int = 8
    val viewModel: FragmentTermsViewModel by viewModels()
    val args: TermsFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The content root is an empty RelativeLayout, so the dialog's look comes from the window
        // settings below.
        val root = RelativeLayout(requireActivity())
        root.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogNoAnimation
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding the decor view by 40dp at the sides and 16dp at the top and bottom keeps the
        // full-width window inset from the screen edges, and the transparent background leaves
        // that inset see-through.
        dialog.window?.decorView?.setPadding(
                40.dpToPx,
                16.dpToPx,
                40.dpToPx,
                16.dpToPx
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback must be set before fetchPage runs, because the view model reads it once
        // when the request starts. INVISIBLE rather than GONE keeps the bar's space in the layout.
        viewModel::callback.set(
                ActionPair(
                        { binding.progressBar.visibility = View.VISIBLE },
                        { binding.progressBar.visibility = View.INVISIBLE }
                )
        )
        binding.webView.setBackgroundColor(
                ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorBackgroundLight
                )
        )
        // JavaScript and file or content access are all turned off, so the fetched HTML is shown
        // as static markup only.
        binding.webView.settings.apply {
            allowFileAccess = false
            javaScriptEnabled = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel.pageResponse.observe(viewLifecycleOwner) { pageResponse ->
            setPageContent(pageResponse)
        }
        binding.closeButton.setOnClickListener(::dismissOnClick)
        viewModel.fetchPage(args.pageId)
    }

    /**
     * A null response or a null body still loads the same styled shell, just with an empty body.
     */
    private fun setPageContent(pageResponse: GetPageResponse?) {
        val html =
                "<html><head><style>@font-face {font-family: \"MyFont\";src: url('file:///android_asset/fonts/iran_yekan.ttf');} " +
                        "body {login_activity_background:#F9F9F9;} " +
                        "div,h1,h2,p,h3,li,ul { color:#FFFFFF; font-family:\"MyFont\";line-height:30px; font-size:14px; text-align: justify; direction: rtl}" +
                        "</style></head>" +
                        "<body>" +
                        (pageResponse?.body ?: "") +
                        "</body></html>"
        // The asset base URL becomes the page's origin, so any relative reference in the fetched
        // body resolves against the app's assets.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }

    /**
     * Takes a View so it can be passed as the close button's click listener. The view argument is
     * ignored.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
