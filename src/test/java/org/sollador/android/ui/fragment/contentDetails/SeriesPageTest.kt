package org.sollador.android.ui.fragment.contentDetails

import android.widget.ProgressBar
import ir.elbevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.sollador.android.ui.fragment.screenSession
import org.sollador.android.ui.fragment.shownView
import org.sollador.android.ui.fragment.typedSession

/** A guest on the full page of a series (its free first episode), driven like the start command, which measures text natively. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class SeriesPageTest {
    private val toPage = listOf("back", "scroll section_list", "tap lyt_root", "tap 8.2", "scroll lyt_scroll_view")
    private fun session(vararg commands: String) = screenSession((toPage + commands).joinToString("\n"))

    @Test
    fun theEpisodeRowPlaysOnToThePremiumEpisodeWhichIsRefusedWithLogin() {
        var watched: Int? = null
        val printed = typedSession(toPage + listOf("pick rv_result 1", "back", "show"), mapOf("show" to { watched = shownView<ProgressBar>(R.id.pr_resume)?.progress }))
        assertTrue(printed, "\"Arrival\"" in printed.substringAfter("> tap 8.2").substringBefore("> pick"))
        // Arrival and First Frost (free) play through; Harvest is refused as the play button refuses a guest.
        assertTrue(printed, "btn_login" in printed.substringAfter("> pick rv_result 1").substringBefore("> back"))
        // Login took the player's place: back leads to the series page.
        assertTrue(printed, "\"Arrival\"" in printed.substringAfterLast("> back"))
        // The page reads the reported position in milliseconds: First Frost was watched to its end.
        assertEquals(100, watched)
    }

    @Test
    fun theTabsAreBuiltAndAFreeEpisodeDownloads() {
        // The downloaded episode's menu leads to the downloads page (the list shows two rows at a time).
        val printed = session("tap btn_download", "tap img_ql4", "tap btn_ok", "tap btn_download", "tap Download page", "pick rv_result 2", "pick rv_result 2", "back", "back", "back")
        // The cast tab follows the episodes, trailer and related ones.
        assertTrue(printed, "text1 \"عوامل فیلم\"" in printed.substringAfter("> tap 8.2"))
        assertTrue(printed, "\"Arrival\"" in printed.substringAfter("> tap Download page"))
        // The series' folder, then its downloaded episode, which plays offline: the page then offers to resume it.
        assertTrue(printed, "tv_series_resume \"Season 1 - Arrival\"" in printed.substringAfterLast("> back"))
    }

    @Test
    fun aDownloadPausedWhileOfflineContinuesFromTheEpisodesMenu() {
        // Offline, the started download waits, queued; it is paused, and continued once the phone is back online.
        val printed = session("tap btn_download", "tap img_ql4", "network off", "tap btn_ok", "tap btn_download", "tap Pause download",
            "network on", "tap btn_download", "tap Continue download", "tap btn_download")
        assertTrue(printed, "\"Continue download\"" in printed.substringAfter("> tap Pause download"))
        // Continued, it completes: the menu offers to play it.
        assertTrue(printed, "text1 \"Play\"" in printed.substringAfterLast("> tap btn_download"))
    }
}
