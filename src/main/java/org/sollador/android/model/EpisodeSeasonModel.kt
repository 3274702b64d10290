package org.sollador.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The episode picked in the episode list, handed back to the screen below under "data": the
 * season's position, the episode's position in that season and whether it is another video than
 * an episode.
 */
@Parcelize
data class EpisodeSeasonModel(
    val seasonIndex: Int,
    val episodeIndex: Int,
    val isOtherVideo: Boolean
) : Parcelable
