/*
 * Hosts the navigation host fragment, shows or hides a bottom navigation bar as destinations
 * change, and routes back presses, new intents and activity results to the current screen or the
 * view model. onCreate runs startup in a fixed order: Firebase setup, binding the nav host,
 * cancelling the notification worker, then logging a notification launch. Each destination change
 * passes through handleDestination, which tracks the screen, re-applies orientation and builds the
 * bottom menu on demand. The menu is built from viewModel.bottomNavigationItems, the Tab table and
 * a string array of titles. Public methods let fragments update the badge, record watch history
 * and toggle the bar.
 */
package org.sollador.android.ui.activity.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.work.WorkManager
import app.adapter.navigateSafe
import app.analytics.AnalyticsTracker
import app.base.PageLoadListener
import app.databinding.BottomNavBinding
import app.dialog.TopicSubscriber
import app.logging.Logger
import app.util.hideKeyboard
import app.util.showToast
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import ir.elbevan.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.sollador.android.model.Notification
import org.sollador.android.model.request.SetWatchVideoHistoryRequest
import org.sollador.android.ui.fragment.home.FragmentHome
import org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetails
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayer
import org.sollador.android.ui.helper.navigation.NavHostFragmentAnimations

class ActivityMain : PageLoadListener<BottomNavBinding>() {

    /**
     * Each tab maps to a slot in the main_tabs_title array (index), a key matched in tabIconAndId
     * (tag) and a navigation destination (id). UNKNOWN, WORLD_CUP and HOME share homeFragment, and
     * UNKNOWN's index of -1 keeps it out of the menu.
     */
    enum class Tab(
        val index: Int,
        val tag: String,
        @androidx.annotation.IdRes
        val id: Int,
    ) {
        UNKNOWN(-1, "UNKNOWN", R.id.homeFragment),
        CHANNELS(0, "Channels", R.id.channelFragment),
        WORLD_CUP(1, "WorldCup", R.id.homeFragment),
        BOX_OFFICE(2, "BoxOffice", R.id.boxOfficeFragment),
        NEWS(3, "News", R.id.newsFragment),
        AWARDS(4, "Awards", R.id.clubFragment),
        DOWNLOADS(5, "Downloads", R.id.downloadFragment),
        HOME(6, "Home", R.id.homeFragment),
    }


    private val viewModel by viewModels<ActivityMainViewModel>()
    /**
     * Assigned in setupNavHost; reading it earlier throws UninitializedPropertyAccessException,
     * which setBottomNavVisibility catches.
     */
    private lateinit var navHostFragment: NavHostFragment
    override val layoutId: Int = R.layout.activity_main
    /**
     * Set by the first back press in handleDoubleBack and cleared 2000 ms later.
     */
    private var backPressedOnce: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFirebase()
        // Must run before anything reads navHostFragment; registering the listener also drives
        // handleDestination and so the first bottom-menu build.
        setupNavHost()
        cancelNotificationWorker()
        handleNotificationIntent()
    }

    private fun setupFirebase() {
        TopicSubscriber.subscribeAppTopics(this)
        FirebaseInstallations.getInstance()
            .id
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Logger.d("FirebaseInstallations.id : " + it.result)
                    // Only a successful result longer than 10 characters is stored in preferences;
                    // shorter or null ids are dropped, and failures are ignored.
                    val installationsId = it.result?.takeIf { id -> id.length > 10 }
                    installationsId?.let { id ->
                        viewModel.dataManager.preferencesManager.putString(R.string.firebaseInstallationsId, id)
                    }
                }
            }
            .addOnFailureListener { }
    }

    private fun setupNavHost() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.frag_nav_host) as NavHostFragmentAnimations
        navHostFragment.navController.addOnDestinationChangedListener { _, _, _ ->
            handleDestination()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is forwarded to the view model; other results stop at the
        // superclass.
        if (requestCode == 1002)
            viewModel.postActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        when (navHostFragment.navController.currentDestination?.id) {
            R.id.fragmentVideoPlayer -> {
                // fragments[0] may be missing or of another type; the IndexOutOfBounds or
                // ClassCastException is logged and the press is consumed.
                try {
                    (navHostFragment.childFragmentManager.fragments[0] as FragmentVideoPlayer?)?.apply {
                        // The fragment gets first say; only when it does not consume the press is
                        // the player released and the activity's default back run.
                        if (!handleBackPress()) {
                            this.binding.playerView.releasePlayer()
                            hideSystemUi()
                            super.onBackPressed()
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
            R.id.fragmentWebPlayer -> {
                hideSystemUi()
                super.onBackPressed()
            }
            R.id.fragmentPlayListDetails -> {
                (navHostFragment.childFragmentManager.fragments[0] as? FragmentPlayListDetails)?.saveChangedFlag()
                super.onBackPressed()
            }
            R.id.fragmentNoInternetConnection -> {
                handleDoubleBack()
            }
            R.id.homeFragment -> {
                try {
                    (navHostFragment.childFragmentManager.fragments[0] as FragmentHome).apply {
                        // Home opened with zoneId 1 or platformId 45 (the World Cup tab's
                        // argument) pops like a normal screen.
                        if (arguments?.getInt("zoneId") == 1 || arguments?.getInt("platformId") == 45)
                            super.onBackPressed()
                        else {

                            // With no filter or selected id, a press goes to the double-press
                            // exit, and return leaves onBackPressed; otherwise a press only clears
                            // the filter.
                            if (this.viewModel.selectedFilter == null && !hasSelectedId()) {
                                handleDoubleBack()
                                return
                            }
                            resetFilter()
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
            else -> super.onBackPressed()
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (findNavController(R.id.frag_nav_host).currentDestination?.id == R.id.homeFragment) {
            try {
                val homeFragment =
                    navHostFragment.childFragmentManager.fragments[0] as? FragmentHome
                // The home fragment sees the intent first; the deep link is handled either way.
                homeFragment?.handleIntent(intent)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        findNavController(R.id.frag_nav_host).handleDeepLink(intent)
        // Clears "action" from the activity's stored intent, so it no longer matches the
        // "offline_notification" check in handleNotificationIntent.
        this.intent?.removeExtra("action")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is measured by parceling it; e.g. 400 KB exceeds the 307200-byte limit (300 *
        // 1024), so every saved entry is dropped.
        val sizeInBytes = outState.bundleSize()
        // Saved state larger than 300 KB is dropped
        if (sizeInBytes > 300 * 1024) {
            outState.clear()
        }

    }

    private fun cancelNotificationWorker() {

        // Runs on every onCreate, so a pending unique notification job is dropped while the
        // activity exists.
        WorkManager.getInstance(this).cancelUniqueWork("NOTIFICATION_WORKER")
    }

    private fun hideSystemUi() {
        // Plain assignment replaces all existing visibility flags with just these two layout
        // flags.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    // Briefly locks the orientation and then restores the requested one
    private fun adjustOrientation() {
        // With width equal to height neither flag is true, so nothing changes.
        val isLandscape =
            resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels
        val isPortrait =
            resources.displayMetrics.widthPixels < resources.displayMetrics.heightPixels
        if (isLandscape && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (isPortrait && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }



    private fun handleNotificationIntent() {
        // Only launches whose "action" extra equals "offline_notification" are logged; the
        // attached Notification's title and message, defaulting to empty strings, are reported.
        if (intent?.extras?.getString("action") == "offline_notification") {
            val extras = intent.extras
            val notification: Notification? =
                extras?.getParcelable("_EXTRA.NOTIFICATION")
            viewModel.dataManager.eventManager.logEvent("open_notification")
            notification?.let {
                viewModel.dataManager.eventManager.reportError(it.title ?: "", it.message ?: "", "open_notification")

            }
        }

    }

    private fun setupBottomNavigation() {
        // Clearing first keeps a repeated call from adding duplicate items.
        binding.bottomNavView.menu.clear()
        populateBottomMenu()
        NavigationUI.setupWithNavController(binding.bottomNavView, navHostFragment.navController)

        // This replaces the selection listener set by setupWithNavController, so tab taps navigate
        // through onNavItemSelected and its arguments.
        binding.bottomNavView.setOnNavigationItemSelectedListener { item ->
            onNavItemSelected(item)
        }
        updateNotificationBadge()
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        hideKeyboard(this)
        // WORLD_CUP and HOME share homeFragment's id, so the item title tells them apart; a World
        // Cup tap passes platformId 45, which onBackPressed later checks.
        val startDestinationArgs = when (item.itemId) {
            R.id.downloadFragment -> {
                bundleOf(
                    "contentId" to -1,
                    "offlineMode" to false,
                    "contentName" to null
                )
            }
            R.id.homeFragment -> {
                if (item.title == getString(R.string.world_cup))
                    bundleOf("platformId" to 45)
                else
                    bundleOf()
            }
            else -> {
                null
            }
        }
        navHostFragment.navController.navigateSafe(item.itemId, startDestinationArgs)

        // Returning true shows the tapped item as selected.
        return true
    }

    private fun populateBottomMenu() {
        val items = resources.getStringArray(R.array.main_tabs_title)
        val menu = binding.bottomNavView.menu
        viewModel.bottomNavigationItems.forEach { tab ->
            if (items.count() > tab.index && tab.index >= 0) {
                val title = items[tab.index]
                val iconAndId = tabIconAndId(tab.tag)
                // The menu item id is the destination id, which navigation and the badge lookup
                // use.
                menu.add(0, iconAndId.second, 0, title)
                    .setIcon(iconAndId.first)
            }
        }
    }

    private fun tabIconAndId(tabTag: String?): Pair<Int, Int> {
        return when (tabTag) {
            Tab.WORLD_CUP.tag -> Pair(R.drawable.ic_world_cup, Tab.WORLD_CUP.id)
            Tab.BOX_OFFICE.tag -> Pair(R.drawable.ic_tab_box_office, Tab.BOX_OFFICE.id)
            Tab.HOME.tag -> Pair(R.drawable.ic_tab_home, Tab.HOME.id)
            Tab.CHANNELS.tag -> Pair(R.drawable.ic_browse, Tab.CHANNELS.id)
            Tab.DOWNLOADS.tag -> Pair(R.drawable.ic_tab_downloads, Tab.DOWNLOADS.id)
            Tab.NEWS.tag -> Pair(R.drawable.ic_news, Tab.NEWS.id)
            // Awards opens clubFragment only when clubModel.type is non-null and not "web";
            // otherwise it opens clubWebViewFragment.
            Tab.AWARDS.tag -> Pair(
                R.drawable.ic_tab_gamification,
                if (viewModel.clubModel.type != null && viewModel.clubModel.type != "web") Tab.AWARDS.id else R.id.clubWebViewFragment
            )
            else -> Pair(R.drawable.ic_tab_home, Tab.HOME.id)
        }
    }

    private fun handleDestination() {
        val destination = navHostFragment.navController.currentDestination
        trackScreen(destination?.displayName)
        adjustOrientation()
        when (destination?.id) {
            // These destinations hide the bar; any other shows it again.
            R.id.fragmentVideoPlayer, R.id.splashFragment, R.id.fragmentLogin, R.id.fragmentNoInternetConnection,
            R.id.fragmentEpisodes, R.id.fragmentVideoSettings, R.id.fragmentSubscription,
            R.id.fragmentTerms, R.id.fragmentWebPlayer, R.id.fragmentSessions -> {
                setBottomNavVisibility(View.GONE)
            }
            else -> {
                // The bar is shown only when it is GONE, after 450 ms; the coroutine is bound to
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                if (binding.bottomNavView.visibility == View.GONE) {
                    if (binding.bottomNavView.menu.size() == 0)
                        setupBottomNavigation()
                    lifecycleScope.launch {
                        delay(450)
                        setBottomNavVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    fun updateNotificationBadge() {
        val showNotificationBadge: Boolean =
            viewModel.dataManager.preferencesManager.getBoolean(R.string.has_content_follow_notification, false)
        // The badge is tied to the BOX_OFFICE item and follows a stored preference flag; it can be
        // called again after that flag changes.
        binding.bottomNavView.getOrCreateBadge(R.id.boxOfficeFragment).also {
            if (showNotificationBadge) {
                it.isVisible = true
                it.backgroundColor = Color.parseColor("#BD002C")
            } else
                it.isVisible = false
        }
    }

    fun subscribeFcmTopics() {
        val googlePlayState = com.google.android.gms.common.GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        // Topics are subscribed and the token registered only when the availability check returns
        // 0, the library's success result.
        if (googlePlayState == 0) {
            val fcm = FirebaseMessaging.getInstance()
            fcm.subscribeToTopic("googlePlay")
            fcm.subscribeToTopic("All")
            fcm.token
                .addOnSuccessListener { token -> viewModel.registerToken(token) }
                .addOnFailureListener { error -> Logger.error(error) }
        }
    }

    fun setBottomNavVisibility(visibility: Int) {
        try {
            if (visibility == View.VISIBLE)
                // Showing the bar builds the menu if it is still empty.
                if (binding.bottomNavView.menu.size() == 0)
                    setupBottomNavigation()
            if (binding.bottomNavView.visibility != visibility)
                binding.bottomNavView.visibility = visibility
        } catch (e: UninitializedPropertyAccessException) {
            binding.bottomNavView.visibility = View.GONE
        }
    }

    private fun trackScreen(name: String?) {
        try {
            // The name after the first "/" is taken; e.g. "app:id/fragmentLogin" becomes
            // "fragmentLogin" and is tracked as "Login". The replace is case-sensitive, so
            // "homeFragment" is tracked unchanged, and a name with no "/" is not tracked.
            val fragmentName = name?.split("/")?.getOrNull(1)
            fragmentName?.replace("fragment", "")?.let {
                AnalyticsTracker.trackScreenView(it)
            }
        } catch (ignore: Exception) {
        }
    }

    fun trackWatchHistory(apiContentId: Int, apiEpisodeId: Long, duration: Int) {
        // A zero or negative duration skips the request, which also avoids dividing by zero.
        if (duration > 0) {
            val request = SetWatchVideoHistoryRequest(
                apiContentId,
                apiEpisodeId,
                apiEpisodeId * 100 / duration >= 90
            )
            viewModel.setWatchVideoHistory(request)
        }
    }

    fun saveWatchedTime(time: Long) {
        viewModel.onWatchProgressUpdated(time)
    }

    private fun handleDoubleBack() {
        if (backPressedOnce)
            // A second press within 2000 ms of the first finishes this activity and those below it
            // in the task.
            finishAffinity()
        else {
            backPressedOnce = true
            showToast(this, getString(R.string.twice_exit))
            lifecycleScope.launch {
                delay(2000)
                backPressedOnce = false
            }
        }
    }

    private fun Bundle.bundleSize(): Long {
        // The Parcel is always recycled in finally, even if writing the bundle throws.
        val parcel = Parcel.obtain()
        return try {
            parcel.writeBundle(this)
            parcel.dataSize().toLong()
        } finally {
            parcel.recycle()
        }
    }

    companion object
}
