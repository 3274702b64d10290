package org.sollador.android.ui.fragment.contentDetails

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.screenSession

/** A guest on the full page of a series (its free first episode), driven like the start command. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class SeriesPageTest {
    private fun session(vararg commands: String) = screenSession(commands.joinToString("\n", prefix = "back\nscroll section_list\ntap lyt_root\ntap 8.2\nscroll lyt_scroll_view\n"))

    @Test
    fun theEpisodeRowPlaysOnToThePremiumEpisodeWhichIsRefusedWithLogin() {
        val printed = session("pick rv_result 1", "back")
        assertTrue(printed, "\"Arrival\"" in printed.substringAfter("> tap 8.2").substringBefore("> pick"))
        // Arrival and First Frost (free) play through; Harvest is refused as the play button refuses a guest.
        assertTrue(printed, "btn_login" in printed.substringAfter("> pick rv_result 1").substringBefore("> back"))
        // Login took the player's place: back leads to the series page.
        assertTrue(printed, "\"Arrival\"" in printed.substringAfterLast("> back"))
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
}
