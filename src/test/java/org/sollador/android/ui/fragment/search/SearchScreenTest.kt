/*
 * Drives the search screen with screenSession text commands and checks the screen text printed
 * after a chosen command.
 */
package org.sollador.android.ui.fragment.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.screenSession

/** The search screen and its filter screen, as the start command shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class SearchScreenTest {

    @Test
    fun aQueryThatFindsOnlyAPersonListsThePersonByName() {
        // substringAfterLast keeps only what was printed after the typing, and the assertion
        // passes that text as its message on failure.
        val found = screenSession("back\ntap btn_search\ntype edit_text Kaveh").substringAfterLast("> type")
        assertTrue(found, "\"Kaveh Rad\"" in found)
    }

    @Test
    fun aFilterAppliesWithAnEmptyQuery() {
        val filtered = screenSession("back\ntap btn_search\ntap image_search_filter\ntap switch_dubbed\ntap btn_back").substringAfterLast("> tap btn_back")
        // After the dubbed switch is turned on and the filter screen closes with an empty query,
        // exactly one subtitle line must remain.
        assertEquals(listOf("A harbour pilot finds a ship that is not on any list."), Regex("subtitle_view \"(.*)\"").findAll(filtered).map { it.groupValues[1] }.toList())
    }
}
