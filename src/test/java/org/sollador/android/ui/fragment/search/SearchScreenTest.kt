package org.sollador.android.ui.fragment.search

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Screen

/** The search screen and its filter screen, as the start command shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class SearchScreenTest {

    private val printed = ByteArrayOutputStream()

    /** The screen printed after the last command. */
    private fun run(vararg commands: String): String {
        Screen.session(commands.joinToString("\n").reader(), PrintStream(printed, true))
        return printed.toString().substringAfterLast("> ${commands.last()}")
    }

    @Test
    fun aQueryThatFindsOnlyAPersonListsThePersonByName() {
        val found = run("back", "tap btn_search", "type edit_text Kaveh")
        assertTrue(found, "\"Kaveh Rad\"" in found)
    }

    @Test
    fun aFilterAppliesWithAnEmptyQuery() {
        val filtered = run("back", "tap btn_search", "tap image_search_filter", "tap switch_dubbed", "tap btn_back")
        assertEquals(listOf("A harbour pilot finds a ship that is not on any list."), Regex("subtitle_view \"(.*)\"").findAll(filtered).map { it.groupValues[1] }.toList())
    }
}
