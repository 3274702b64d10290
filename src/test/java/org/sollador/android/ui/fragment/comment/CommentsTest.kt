/*
 * Posts a comment and then a reply to it on content 1002 through the details view model, then
 * reads both back. getComments gives a triple whose third element is the comment list.
 * getReplyComments lists the replies under a parent id. The username event is awaited as the sign
 * that a post has finished, and it is cleared before the next post.
 */
package org.sollador.android.ui.fragment.comment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

/** The comment list's requests, as FragmentCommentList makes them through the details view model. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aPostedCommentIsListedAndItsReplyToo() {
        val facade = facade(server)
        loginByPhone(facade, "9121110001")
        val viewModel = FragmentContentDetailsViewModel(facade)
        val progress = Progress()

        viewModel.addCommentWithOutTemplateId(1002, "Quiet and lovely.", null, progress.pair)
        // The post takes no callback, so the test waits on the username event before it lists the
        // comments.
        await { viewModel.getUsernameEvent().value }
        viewModel.getComments(progress.pair, 1002, null, null)
        val comments = await { viewModel.getCommentsPageEvent().value }.third
        // The comment is found by its text, so other comments already on the content don't disturb
        // the test.
        val posted = comments.first { it.comment == "Quiet and lovely." }

        viewModel.getUsernameEvent().value = null
        // Passing posted.id as the third argument makes this post a reply to the first comment.
        viewModel.addCommentWithOutTemplateId(1002, "Agreed!", posted.id, progress.pair)
        await { viewModel.getUsernameEvent().value }
        viewModel.getReplyComments(progress.pair, 1002, posted.id, 0)
        val replies = await { viewModel.getReplyCommentsLiveData().value }
        assertEquals(listOf("Agreed!"), replies.third.map { it.comment })
        // Every reply listed must carry the first comment's id as its parentId.
        assertTrue(replies.third.all { it.parentId == posted.id })
    }
}
