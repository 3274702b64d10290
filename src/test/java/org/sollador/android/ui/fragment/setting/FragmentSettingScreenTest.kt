package org.sollador.android.ui.fragment.setting

import androidx.navigation.findNavController
import ir.elbevan.app.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.activity.main.ActivityMain
import start.Screen

/** The settings screen opened from home, and its help page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FragmentSettingScreenTest {

    @Test
    fun aGuestOpensSettingsAndThenItsHelpPage() {
        val printed = ByteArrayOutputStream()
        Screen.session("back\ntap btn_setting\ntap Help".reader(), PrintStream(printed, true))
        val settings = printed.toString().substringAfter("> tap btn_setting").substringBefore("> tap Help")
        assertTrue(settings, "btn_contact_us \"Contact us\" *" in settings && "txt_version" in settings)
        val main = Screen.current as ActivityMain
        assertEquals(R.id.fragmentWebView, main.findNavController(R.id.frag_nav_host).currentDestination?.id)
    }
}
