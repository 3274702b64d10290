package org.sollador.android.ui.fragment.club

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.screenSession

/** The club's lottery list and the countdown to the draw, as the start command shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class LotteryScreenTest {

    @Test
    fun theLotteryListsItsItemsAndTheCountdownRunsToTheDrawDate() {
        val printed = screenSession("back\ntap clubFragment\ntap btn_lottery\nback\ntap btn_award")
        val lottery = printed.substringAfter("> tap btn_lottery").substringBefore("> back")
        assertTrue(lottery, "text_view \"Season prize draw\"" in lottery && "text_view \"How the draw works\"" in lottery)
        // the draw is 30 days ahead (DD:HH:MM, a box a digit)
        val countdown = printed.substringAfter("> tap btn_award")
        assertTrue(countdown, Regex("txt_countdown \"\\s*3\\s+0\\s*:\\s*0\\s+0\\s*:\\s*0\\s+0\\s*\"").containsMatchIn(countdown))
    }
}
