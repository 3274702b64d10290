package org.sollador.android.ui.fragment.login

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.screenSession

/** The login screen opened from settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FragmentLoginScreenTest {

    @Test
    fun theServersReasonForRefusingANumberIsShown() {
        val printed = screenSession("back\ntap btn_setting\ntap btn_logoon\ntype lyt_edit_text 12345\ntap btn_login")
        val refused = printed.substringAfter("> tap btn_login")
        assertTrue(refused, "snackbar_text \"شماره موبایل معتبر وارد کنید.\"" in refused)
    }
}
