/*
 * Owns a StubServer and a facade built on it, and opens FragmentVideoPlayer inside an
 * ActivityMain. openPlayer hooks view-model creation, adds a NavHostFragment and gives it a
 * one-destination graph with the caller's arguments. It then idles the main looper and returns the
 * NavController with the player fragment. close closes the database and stops the server after
 * use.
 */
package org.sollador.android.playback

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import ir.elbevan.app.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.sollador.android.ui.activity.main.ActivityMain
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayer
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayerViewModel
import stubserver.StubServer

/** The shared facade on a stand-in server of its own, and the player opened in ActivityMain over it. */
class PlaybackGraph {
    val server: StubServer = StubServer.start(0)
    val component = facade(server)

    /** Opens the player in ActivityMain with these arguments; its view model is this graph's (the factory is the Hilt activity's). */
    fun openPlayer(args: Bundle): Pair<NavController, FragmentVideoPlayer> {
        val activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        // The callback is registered recursively, so it also sees the player created in the
        // NavHostFragment's child fragment manager.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                // The view model is requested in onFragmentCreated, so the fragment's
                // ViewModelStore already holds this graph's instance and ViewModelProvider returns
                // it instead of using the fragment's own factory.
                if (f is FragmentVideoPlayer) ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = FragmentVideoPlayerViewModel(component) as T
                })[FragmentVideoPlayerViewModel::class.java]
            }
        }, true)
        val host = NavHostFragment()
        // commitNow attaches the host immediately, so its navController is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val destination = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = R.id.fragmentVideoPlayer
            setClassName(FragmentVideoPlayer::class.java.name)
        }
        nav.setGraph(NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(destination)
            setStartDestination(destination.id)
        }, args)
        // Idling runs the pending navigation, so the player fragment exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        return nav to host.childFragmentManager.fragments.first { it is FragmentVideoPlayer } as FragmentVideoPlayer
    }

    fun close() {
        component.databaseManager.close()
        server.stop()
    }
}
