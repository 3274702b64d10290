package org.sollador.android.playback

import android.os.Looper
import androidx.core.os.bundleOf
import app.videosettings.FragmentVideoSettingsArgs
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.SubtitleSelectModel
import player.nav.PlayerDirections

/**
 * Job 10: the player hands its tracks to the video settings screen, and the choice the settings
 * screen leaves on the player's back-stack entry is applied by the player.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSettingsHandBackTest {
    private val graph = PlaybackGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theSubtitleChosenInVideoSettingsIsAppliedByThePlayer() {
        // An offline download with two subtitles, as the downloads screen opens it.
        val dir = graph.component.context.cacheDir
        val video = File(dir, "video.mp4").apply { writeBytes(java.net.URL(graph.server.baseUrl() + "media/video.mp4").readBytes()) }
        val fa = File(dir, "fa.vtt").apply { writeText("WEBVTT\n\n00:00.000 --> 00:01.000\nfa\n") }
        val en = File(dir, "en.vtt").apply { writeText("WEBVTT\n\n00:00.000 --> 00:01.000\nen\n") }
        val entity = DownloadEntity(
            contentId = 1003, title = "Paper Kites", contentLocalPath = video.path,
            subtitleFirstLocalPath = fa.path, subtitleFirstName = "fa", subtitleSecondLocalPath = en.path, subtitleSecondName = "en"
        )

        val (nav, player) = graph.openPlayer(bundleOf("content" to null, "downloadEntity" to entity, "banner" to null, "originTag" to "ot_download_l", "originExtraInfo" to null))
        val playerView = player.binding.playerView
        assertEquals(listOf("fa", "en"), playerView.getSubtitleList().map { it.name })

        // What the player sends to the settings screen, read back the way that screen reads it.
        val args = FragmentVideoSettingsArgs.fromBundle(
            PlayerDirections.actionShowFragmentVideoSettings(
                playerView.getLanguageList().toTypedArray(), playerView.getQualityList().toTypedArray(),
                playerView.isSubtitleEnabled(), playerView.getSubtitleSize(), playerView.getSubtitleStyle(),
                playerView.getSubtitleList().toTypedArray()
            ).arguments
        )
        assertEquals(listOf("fa", "en"), args.listSubtitle.map { it.name })

        // The settings screen's answer, left on the player's entry as the screen closes.
        nav.currentBackStackEntry!!.savedStateHandle["onSubtitleSelected"] = SubtitleSelectModel(true, 1, 0.07f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, playerView.getSelectedSubtitle())
        assertTrue(playerView.isSubtitleEnabled())
        assertEquals(0.07f, playerView.getSubtitleSize(), 0f)
        assertNull(nav.currentBackStackEntry!!.savedStateHandle.get<SubtitleSelectModel>("onSubtitleSelected"))

        // A second choice in the same player reaches it too.
        nav.currentBackStackEntry!!.savedStateHandle["onSubtitleSelected"] = SubtitleSelectModel(false, 0, 0.07f)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(playerView.isSubtitleEnabled())
    }
}
