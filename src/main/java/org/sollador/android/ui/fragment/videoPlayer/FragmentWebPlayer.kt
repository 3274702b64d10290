/*
 * Plays a video attachment in a WebView in fullscreen. onViewCreated hides the activity's bottom
 * navigation and sizes the root and WebView. It then sets immersive system UI flags and loads the
 * path of the first type-13 file. If there is no path it shows the title text instead. Touching
 * the WebView shows the back icon. The single `job` hides the icon 3 seconds after the last touch
 * or after the view was created, and the icon pops the back stack. onDestroy resets the window
 * flags to stable full-screen layout only.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.databinding.WebPageBinding
import ir.elbevan.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.sollador.android.ui.activity.main.ActivityMain
import app.ui.base.BaseFragment
import player.nav.FragmentWebPlayerArgs

class FragmentWebPlayer : BaseFragment<WebPageBinding>() {
    override val layoutId = R.layout.fragment_web_player
    val bindingVariableId = 6
    /**
     * The one pending hide coroutine; each call to hideViewWithDelay cancels and replaces it, so
     * only the latest countdown can hide the icon.
     */
    private var job: Job? = null
    /**
     * Read lazily from the fragment's arguments; VideoArgumentsProvider throws
     * IllegalStateException if the fragment was given none.
     */
    private val args by NavArgsLazy(FragmentWebPlayerArgs::class, VideoArgumentsProvider(this))

    // WebView Video Play
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrl(url: String) {

        val wSetting: WebSettings = binding.webView.settings
        wSetting.javaScriptEnabled = true
        wSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes the WebView fetch from the network instead of using cached copies.
        wSetting.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.loadUrl(url)
        // show the back icon on touch; it is hidden again after a delay (3s)
        binding.webView.setOnTouchListener { _, _ ->
            binding.icon.visibility = View.VISIBLE
            hideViewWithDelay()
            // Returning false leaves the touch unconsumed, so the WebView still receives it for
            // its own page controls.
            return@setOnTouchListener false
        }

    }

    // restore the normal layout flags when leaving
    private fun restoreSystemUiFlags() {
        // Drops the hide-navigation, fullscreen and immersive-sticky flags set by enterFullscreen,
        // keeping only the stable full-screen layout flags.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onDestroy() {
        restoreSystemUiFlags()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as ActivityMain).setBottomNavVisibility(View.GONE)

        // setupPlayerLayout reads the decor view width, so it runs before the content is loaded.
        setupPlayerLayout()
        enterFullscreen()
        loadVideoOrShowEmpty()
        setupBackButton()
        hideViewWithDelay()
    }

    // set video player layout to fullscreen
    private fun enterFullscreen() {
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun hideViewWithDelay() {
        // Touches at 0s and 2s give one hide at 5s, because the first timer is cancelled here.
        job?.cancel()
        job = lifecycleScope.launch {
            delay(3000)
            binding.icon.visibility = View.GONE
        }
    }

    private fun loadVideoOrShowEmpty() {
        val url = findVideoFilePath()
        // With no path, the WebView is never configured or loaded; only the title text is made
        // visible.
        if (url.isNullOrEmpty()) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            loadUrl(url)
        }
    }

    /**
     * Takes the first attachment of type 13, then that attachment's first file of type 13. A later
     * matching attachment is never tried, and any null step yields null.
     */
    private fun findVideoFilePath() = args.content.attachmentList
        ?.firstOrNull { it.type == 13 }
        ?.files
        ?.firstOrNull { it.type == 13 }
        ?.path

    private fun setupPlayerLayout() {
        val layoutParams = binding.root.layoutParams
        // The root's height is set to the window's width.
        layoutParams.height = requireActivity().window.decorView.width
        binding.root.layoutParams = layoutParams
        binding.root.requestLayout()

        // Adjust the height of the WebView
        val webViewLayoutParams =
            binding.webView.layoutParams as ConstraintLayout.LayoutParams
        // A width of 0 in ConstraintLayout means match constraints, so dimensionRatio derives the
        // width from the fixed height: a height of 1080 gives 1080 × 16 / 9 = 1920.
        webViewLayoutParams.width = 0
        webViewLayoutParams.height = requireActivity().window.decorView.width
        webViewLayoutParams.dimensionRatio = "16:9"
        binding.webView.layoutParams = webViewLayoutParams
        binding.webView.requestLayout()
    }

    private fun setupBackButton() {
        binding.icon.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }
}
