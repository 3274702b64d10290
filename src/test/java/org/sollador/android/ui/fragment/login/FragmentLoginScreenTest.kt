package org.sollador.android.ui.fragment.login

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.screenSession

/** The login form in the sheet that a guest gets over the screen they were on (home's heart). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FragmentLoginScreenTest {

    @Test
    fun aNumberIsSentOnlyWhenWhole() {
        val printed = screenSession("back\ntap iv_fav\ntype lyt_edit_text 09121234567\ntap btn_login\ntap remember_check_box\n" +
            "type lyt_edit_text 0912\ntap btn_login\ntype lyt_edit_text 09121234567\ntap btn_login")
        // Refused while the rules aren't accepted (the server's setting leaves the box unticked), then while the number is short.
        assertEquals(printed, 2, printed.split("'btn_login' is disabled: nothing happens").size - 1)
        assertTrue(printed, "lyt_edit_text_verification_code" in printed.substringAfterLast("> tap btn_login"))
    }
}
