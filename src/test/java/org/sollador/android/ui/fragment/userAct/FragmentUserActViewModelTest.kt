/*
 * Checks the user-act view model as a guest. A like and a comment are made first straight through
 * the APIs, and the history and comment lists must reflect them. getReply hands a reply to its
 * callback when the comment has one; a refused reply shows up on errorLiveData instead.
 */
package org.sollador.android.ui.fragment.userAct

import callback.ActionPair
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.request.AddCommentRequest
import org.sollador.android.model.request.LikeRequest
import org.sollador.android.model.request.Request
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentUserActViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theCustomersActsAndCommentsAreListed() {
        val facade = guestFacade(server)
        // runBlocking makes both acts exist on the server before the view model asks for them.
        runBlocking {
            facade.networkManager.contentApi.like(Request(LikeRequest(1001, 1, true)))
            facade.networkManager.commentApi.addComment(Request(AddCommentRequest(name = "Guest", comment = "Lovely", contentID = 1002)))
        }

        val viewModel = FragmentUserActViewModel(facade)
        // Both progress callbacks do nothing; the test waits on LiveData instead.
        val progress = ActionPair({}, {})
        viewModel.getUserActs(progress)
        // Latest first: the comment (type 3), then the like (type 1).
        val acts = awaitValue(viewModel.userActsLiveData).history!!
        assertEquals(listOf(3, 1), acts.map { it.typeId?.toInt() })
        // Titles follow the same order: the comment on 1002 first, the like of 1001 second.
        assertEquals(listOf("Silent Harbour", "The Long Road"), acts.map { it.title })

        viewModel.getUserComments(progress)
        assertEquals(listOf("Lovely"), awaitValue(viewModel.commentsLiveData).comments!!.map { it.comment })
    }

    @Test
    fun aCommentsReplyIsShownAndOneWithoutAReplyIsRefused() {
        val viewModel = FragmentUserActViewModel(guestFacade(server))
        var reply: String? = null
        viewModel.getReply(800) { reply = it }
        assertEquals("Thanks for watching!", await { reply })
        reply = null
        viewModel.getReply(803) { reply = it }
        // For comment 803 the error arrives on errorLiveData and the callback has not run by then,
        // so reply is still null.
        awaitValue(viewModel.errorLiveData)
        assertEquals(null, reply)
    }
}
