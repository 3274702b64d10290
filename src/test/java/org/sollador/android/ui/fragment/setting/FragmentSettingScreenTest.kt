/*
 * Drives the settings screen with screenSession command scripts that start with back before
 * tapping btn_setting. Parts of the printed output are cut out between the echoed "> command"
 * lines. Screen.current gives the activity left showing, and its nav controller tells where the
 * script ended.
 */
package org.sollador.android.ui.fragment.setting

import androidx.navigation.findNavController
import ir.elbevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.activity.main.ActivityMain
import org.sollador.android.ui.fragment.screenSession
import start.Screen

/** The settings screen opened from home, and its help page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FragmentSettingScreenTest {

    @Test
    fun aGuestOpensSettingsAndThenItsHelpPage() {
        val printed = screenSession("back\ntap btn_setting\ntap Help")
        // Cuts out what the settings screen printed between the two commands.
        val settings = printed.substringAfter("> tap btn_setting").substringBefore("> tap Help")
        // The settings slice is passed as the message, so a failure prints what the screen showed.
        assertTrue(settings, "btn_contact_us \"Contact us\" *" in settings && "txt_version" in settings)
        val main = Screen.current as ActivityMain
        assertEquals(R.id.fragmentWebView, main.findNavController(R.id.frag_nav_host).currentDestination?.id)
    }

    @Test
    fun theAccountsOwnScreensOpenFromSettings() {
        // Each settings button is paired with a text its own screen must show once opened.
        val seen = mapOf(
            "btn_age_range" to "item_age_decs \"Kids\"", "btn_gift_code" to "edt_input \"Gift code\"", "btn_notifications" to "title_view \"Welcome\"",
            "btn_user_act" to "\"فعالیت ها\"", "btn_play_lists" to "\"همه پلی لیست ها\""
        )
        // The key's back, and the screen's own back arrow once.
        val commands = "back\ntap btn_setting\n" + seen.keys.joinToString("\nback\n") { "tap $it" }.replace("tap btn_user_act\nback", "scroll btn_notifications\ntap btn_user_act\ntap ic_back")
        // The built script is back, tap btn_setting, then each button tapped and left with back.
        // The exception is btn_user_act: btn_notifications is scrolled to first, and that screen
        // is left with tap ic_back. btn_play_lists comes last and is not left.
        val printed = screenSession(commands)
        // Each slice runs from its tap line to the next echoed command, so a text counts only if
        // the tapped screen printed it.
        seen.forEach { (tap, text) -> val screen = printed.substringAfter("> tap $tap\n").substringBefore("\n> "); assertTrue(screen, text in screen) }
        // The last tap, btn_play_lists, has no back after it, so the play list screen is still the
        // current destination.
        assertEquals(R.id.fragmentPlayList, (Screen.current as ActivityMain).findNavController(R.id.frag_nav_host).currentDestination?.id)
    }

    @Test
    fun aPictureFromTheGalleryIsCroppedAndUploadedAsTheAvatar() {
        // Opens the avatar sheet, picks from the gallery, saves, taps btn_natural, then reopens
        // the sheet and chooses Open.
        val printed = screenSession("back\ntap btn_setting\ntap img_avatar\ntap nav_gallery\ntap btn_save\ntap btn_natural\ntap img_avatar\ntap Open")
        assertTrue(printed.substringAfter("> tap nav_gallery").substringBefore("> tap btn_save").contains("btn_save \"Save\" *"))
        // The slice between saving and btn_natural must hold the confirmation that the profile was
        // updated.
        val saved = printed.substringAfter("> tap btn_save").substringBefore("> tap btn_natural")
        assertTrue(saved, "txt_body \"Your profile was updated\"" in saved)
        // The sheet's "open" shows the picture in the full-screen viewer.
        assertEquals(R.id.fragmentFullScreenImage, (Screen.current as ActivityMain).findNavController(R.id.frag_nav_host).currentDestination?.id)
    }

    @Test
    fun callSupportDialsTheNumberTheServersSettingsGive() {
        // Help is left with back_button before Call support is tapped.
        val printed = screenSession("back\ntap btn_setting\ntap Help\ntap back_button\ntap Call support")
        // The platform prints a dialled number masked, one x a digit.
        assertTrue(printed, "act=android.intent.action.DIAL dat=tel:xxxxxxxxxxx }" in printed)
    }
}
