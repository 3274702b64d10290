/*
 * Likes content 1004 twice as the same customer and checks that the like total rises by one the
 * first time and stays put the second.
 */
package org.sollador.android.ui.fragment.like

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LikeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aLikeIsCountedOncePerCustomer() {
        val facade = facade(server)
        loginByPhone(facade, "9121110002")
        val viewModel = FragmentContentDetailsViewModel(facade)
        viewModel.getContent(1004, null, null, null)
        // The count before liking is read from the loaded content, so the test holds whatever
        // count the server starts with.
        val before = await { viewModel.getContentLiveData().value?.first }.likeCount!!

        viewModel.likeContent(1004, true)
        assertEquals(before + 1, await { viewModel.getLikeContentEvent().value }.totalLike)
        // The event is cleared so the second total is a fresh reply. It must still equal before +
        // 1: for example 5, then 6 and 6.
        viewModel.getLikeContentEvent().value = null
        viewModel.likeContent(1004, true)
        assertEquals(before + 1, await { viewModel.getLikeContentEvent().value }.totalLike)
    }
}
