/*
 * Tests settings for logged-in customers. The view model changes the profile name and saves it
 * locally, and ActivityMain's settings screen reads the subscription days again after the
 * gift-code sheet is used. Both tests also check the server: one reads the profile back from the
 * account API, and the other gives a package on the server with givePackage before the sheet
 * opens.
 */
package org.sollador.android.ui.fragment.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import ir.elbevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.activity.main.ActivityMain
import org.sollador.android.model.request.UpdateCustomerProfileRequest
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.ui.fragment.waitUntil
import stubserver.StubServer
import stubserver.givePackage

@RunWith(RobolectricTestRunner::class)
class FragmentSettingViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theProfileNameIsChanged() {
        val facade = facade(server)
        loginByPhone(facade, "09124445566")
        val viewModel = FragmentSettingViewModel(facade)

        // Only the first name is sent; the server's reply arrives on userLiveData and is then
        // passed to saveUser.
        viewModel.updateProfile(UpdateCustomerProfileRequest(firstName = "sara"), null)
        val user = awaitValue(viewModel.userLiveData)
        assertEquals("sara", user.firstName)
        viewModel.saveUser(user)
        // The account manager hands back "Sara" while the server keeps "sara", so the capital
        // comes from the local side.
        assertEquals("Sara", facade.accountManager.firstName)
        assertEquals("sara", runBlocking { facade.networkManager.accountApi.getCustomerWithProfile() }.data!!.firstName)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun afterTheGiftCodeSheetSettingsShowsTheDaysTheServerNowGives() {
        val customer = loginByPhone(facade(server), "09124445577")
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        val nav = main.findNavController(R.id.frag_nav_host)
        // Home may already have opened its offer over itself.
        waitUntil { nav.currentBackStack.value.any { it.destination.id == R.id.homeFragment } }
        nav.navigate(R.id.fragmentSetting)
        // Reads the label on every call, giving an empty string while the view or its text is
        // absent.
        val days = { main.findViewById<TextView?>(R.id.txt_subscription_duration_label)?.text?.toString().orEmpty() }
        // ifEmpty turns an empty label into null, so await keeps waiting until the screen has
        // filled it in.
        assertEquals("0 days of subscription left", await { days().ifEmpty { null } })
        // A package set up from the test alone (the stand-in grants none).
        server.givePackage(customer.id!!, 2)
        // A refused code: the sheet still has settings ask the server again.
        nav.navigate(R.id.fragmentBottomSheetGiftCode)
        // The sheet is the last fragment in the nav host's child manager; await waits until its
        // dialog exists and is showing.
        val sheet = await { (main.supportFragmentManager.findFragmentById(R.id.frag_nav_host)!!.childFragmentManager.fragments.last() as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        sheet.findViewById<EditText>(R.id.edt_input).setText("NOPE-0000")
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // takeIf waits past the old 0-day text, so the assertion sees the label after the reload,
        // which now counts the package given on the server.
        assertEquals("1 days of subscription left", await { days().takeIf { it != "0 days of subscription left" } })
    }

}
