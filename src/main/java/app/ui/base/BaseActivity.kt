package app.ui.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.di.provider.NetworkStatusTracker
import app.error.ErrorHandler
import app.logging.CrashHandler
import app.logging.CrashReportingTree
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Abstract superclass for activities that require data binding.
 *
 * This class provides the necessary boilerplate for initializing the binding
 * and requires subclasses to provide the layout id.
 *
 * @param T the type of [ViewDataBinding] this activity uses.
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), ErrorHandler {

    /**
     * The data binding for this activity.
     */
    lateinit var binding: T

    /**
     * Tracks the network connection status.
     */
    lateinit var networkStatusTracker: NetworkStatusTracker

    lateinit var crashReportingTree: CrashReportingTree
    /**
     * Subclasses set this false to stop the no-connection screen from opening.
     */
    open var showNoConnectionMessage = true

    /**
     * Applies the transparent status bar, installs the crash handler,
     * initializes the binding and the custom ui.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup runs before super.onCreate and before initBinding sets the content view.
        applyTransparentStatusBar()
        super.onCreate(savedInstanceState)
        // crashReportingTree must be assigned before this point; otherwise
        // UninitializedPropertyAccessException is thrown.
        setupCrashReporting()
        // The binding must exist before setupViews, where subclasses access the views.
        initBinding()
        setupViews()
    }

    private fun applyTransparentStatusBar() {
        // Content is laid out under the status bar, which is made transparent below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // statusBarColor only takes effect while FLAG_TRANSLUCENT_STATUS is cleared.
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * The attributes only change once they are assigned back to the window.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win: Window = activity.window
        val winParams: WindowManager.LayoutParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up behaves like back; super is still called and its result returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every top-level fragment receives every result, so each one must check requestCode
        // itself.
        for (fragment in supportFragmentManager.fragments)
            fragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Subclasses should override this to initialize the activity's UI.
     */
    open protected fun setupViews() {}

    /**
     * Initializes binding object.
     */
    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    private fun setupCrashReporting() {
        // Installed once per process; later activities find a CrashHandler already set and keep
        // it.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler(
                    crashReportingTree
                )
            )
        }
    }

    /**
     * Layout resource id.
     *
     * This field must be returned by every subclass for initializing the binding.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    private var networkStatusJob: Job? = null

    override fun onResume() {
        super.onResume()
        // Each resume launches a new collection in lifecycleScope, which runs until the activity
        // is paused.
        checkNetworkConnectivity()
    }

    override fun onPause() {
        networkStatusJob?.cancel()
        networkStatusJob = null
        super.onPause()
    }

    private fun checkNetworkConnectivity() {
        try {
            networkStatusJob = lifecycleScope.launch {
                networkStatusTracker.networkStatus
                    .collect(NetworkStatusCollector(this@BaseActivity))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
