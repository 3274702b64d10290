/*
 * Runs two checks on a content's details. First, the view model loads content 1001 for a guest,
 * along with its related items. Second, a scripted screen session shows a report refused while its
 * text is empty and sent once text is typed. screenSession takes commands separated by newlines
 * and returns the printed screens, which the test cuts apart at the echoed command lines.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.guestFacade
import org.sollador.android.ui.fragment.screenSession
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ContentDetailsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun detailsAreLoadedWithRelatedItems() {
        val viewModel = FragmentContentDetailsViewModel(guestFacade(server))

        viewModel.getContent(1001, null, null, null)
        // The live data holds a pair, and its first element is the content.
        val content = await { viewModel.getContentLiveData().value?.first }
        assertEquals("The Long Road", content.title)
        assertFalse(content.isSeries)
        // Not free, and a guest holds no package: the server does not mark it available.
        assertEquals(false, content.available)

        val progress = Progress()
        viewModel.getRelatedContents(progress.pair, 1001)
        val related = await { viewModel.getRelatedContentsLiveData().value }.getContentList!!
        assertTrue(related.isNotEmpty())
        // The related list must never include the content it was asked for.
        assertTrue(related.none { it.contentId == 1001 })
        // The progress pair passed in must be marked finished once the related list has arrived.
        assertTrue(progress.finished)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun aReportIsRefusedWithoutItsTextAndSentWithIt() {
        val printed = screenSession("back\nopen https://films.example/content/1002\ntap btn_report\ntap btn_ok\ntype edt The sound drops out\ntap btn_ok")
        // This takes the text between the first OK tap and the typing. It must show the empty-text
        // toast while btn_ok is still on screen, which means the dialog stayed open.
        val empty = printed.substringAfter("> tap btn_ok").substringBefore("> type")
        assertTrue(empty, "(toast) لطفا متن گزارش را پر کنید" in empty && "btn_ok" in empty)
        // Only the output after the last OK tap, which comes once text is typed, is searched for
        // the sent toast.
        assertTrue(printed, "(toast) Your report was sent" in printed.substringAfterLast("> tap btn_ok"))
    }
}
