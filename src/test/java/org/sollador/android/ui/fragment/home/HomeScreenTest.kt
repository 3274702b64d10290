package org.sollador.android.ui.fragment.home

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.screenSession

/** Home as the start command shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class HomeScreenTest {

    @Test
    fun backFromAFullScreenHomeStillLoadsItsSecondPageOfSections() {
        val printed = screenSession("back\ntap btn_search\nback\n" + "scroll section_list\n".repeat(12))
        // "Suspense" is on the second page (eight sections a page).
        assertTrue(printed, "title_text \"Suspense\"" in printed.substringAfter("> tap btn_search"))
    }
}
