/*
 * Drives the login view model against the stub server. login sends the phone number, smsCodeFor
 * returns the code the server sent while its block ran, and confirmData with that code fills
 * confirmUserLiveData. Errors come through errorLiveData. A wrong code leaves no user, while a bad
 * gift code still lets the login through with no packages.
 */
package org.sollador.android.ui.fragment.login

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.awaitIdle
import org.sollador.android.ui.fragment.smsCodeFor
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentLoginViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun thePhoneLogsInWithTheSmsCodeTheServerSent() {
        val viewModel = FragmentLoginViewModel(facade(server))
        // The login and its reply have to happen inside the block so that smsCodeFor can return
        // the code sent for PHONE.
        val code = smsCodeFor(PHONE) {
            viewModel.login(null, PHONE, null)
            awaitValue(viewModel.loginResponseLiveData)
        }

        viewModel.confirmData(null, otpCode = code)
        val user = awaitValue(viewModel.confirmUserLiveData)
        assertNotNull(user.token)
        // The stored number must end with the typed one minus its leading 0, so 09121234567
        // matches any number ending in 9121234567.
        assertTrue(user.phoneNo!!.endsWith(PHONE.trimStart('0')))

        // firstName and avatarUrl are replaced with empty strings when null, before trackUserMode
        // receives the user.
        user.firstName = user.firstName.orEmpty()
        user.avatarUrl = user.avatarUrl.orEmpty()
        viewModel.trackUserMode(user, "USER")
        // After tracking with "USER", the view model must report a user session.
        assertTrue(viewModel.isUser())
        viewModel.checkCustomerStatus(null, user, false)
        // customerStatusLiveData holds a pair, and the customerStatus of its first element must be
        // 1.
        assertEquals(1, awaitValue(viewModel.customerStatusLiveData).first.customerStatus)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val viewModel = FragmentLoginViewModel(facade(server))
        val code = smsCodeFor(PHONE) {
            viewModel.login(null, PHONE, null)
            awaitValue(viewModel.loginResponseLiveData)
        }

        // Each code is turned into a different four-digit code. For example, 1234 becomes 1235,
        // and 9999 becomes (9999 + 1) % 10000 = 0, which is padded to "0000".
        viewModel.confirmData(null, otpCode = ((code.toInt() + 1) % 10000).toString().padStart(4, '0'))
        awaitIdle(viewModel)
        assertEquals("کد وارد شده اشتباه است.", awaitValue(viewModel.errorLiveData).message)
        // After the refusal, confirmUserLiveData must stay empty.
        assertNull(viewModel.confirmUserLiveData.value)
    }

    @Test
    fun aWrongGiftCodeSaysWhyWhileTheLoginGoesThrough() {
        val facade = facade(server)
        // freePackage is switched on, and the same gift code is given to both login and
        // confirmData.
        val viewModel = FragmentLoginViewModel(facade).apply { freePackage = true }
        val code = smsCodeFor(PHONE) {
            viewModel.login(null, PHONE, "NOPE-1")
            awaitValue(viewModel.loginResponseLiveData)
        }
        viewModel.confirmData(null, otpCode = code, giftCode = "NOPE-1")
        // The login still yields a user, but the user's package list is empty.
        assertEquals(emptyList<Any>(), awaitValue(viewModel.confirmUserLiveData).packages)
        // The gift code's refusal is still reported, as a message on errorLiveData.
        assertNotNull(awaitValue(viewModel.errorLiveData).message)
    }

    private companion object {
        /**
         * The number is typed with its leading 0, which the check in the first test trims off
         * before matching.
         */
        const val PHONE = "09121234567"
    }
}
