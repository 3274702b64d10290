package org.sollador.android.ui.fragment.club

import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.screenSession
import stubserver.StubServer

/** The club's lottery list and the countdown to the draw, as the start command shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class LotteryScreenTest {

    @Test
    fun theLotteryListsItsItemsAndTheCountdownRunsToTheDrawDate() {
        val printed = screenSession("back\ntap clubFragment\ntap btn_gift_guide\ntap btn_ok\ntap btn_lottery\npick rv_lottery 2\ntap btn_natural\npick rv_lottery 1\nback\nback\ntap btn_award")
        val lottery = printed.substringAfter("> tap btn_lottery")
        // seen once, a page or guide doesn't reopen
        assertTrue(lottery, "text_view \"Season prize draw\"" in lottery && "text_view \"How the draw works\"" in lottery && lottery.split("txt_body").size == 2)
        // DD:HH:MM (a box a digit) from today to the draw date that the server gave
        val countdown = Regex("txt_countdown \"(.*)\"").find(lottery)!!.groupValues[1].filterNot { it.isWhitespace() }
        val reply = StubServer.start(0).run { try { URL(baseUrl() + "api/v2.5/GetMobileAppInfo").readText() } finally { stop() } }
        val draw = LocalDate.parse(Regex("time\\W+([\\d-]+)").find(reply)!!.groupValues[1])
        val left = Duration.between(LocalDate.now().atStartOfDay(ZoneId.systemDefault()), draw.atStartOfDay(ZoneId.systemDefault()))
        assertEquals("%02d:%02d:%02d".format(left.toDays(), left.toHoursPart(), left.toMinutesPart()), countdown)
    }
}
