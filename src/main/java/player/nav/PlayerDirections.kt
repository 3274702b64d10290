/*
 * Builds navigation actions from the player screen. Each nested data class implements
 * NavDirections, pairing a destination action id from R.id with a Bundle of its arguments, and the
 * companion's factory methods return these instances typed as NavDirections. The Bundle keys
 * written here are the names the receiving screens read back, so renaming a key on one side alone
 * breaks argument lookup.
 */
package player.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.content.Content
import org.sollador.android.player.model.Language
import org.sollador.android.player.model.Quality
import org.sollador.android.player.model.Subtitle
import org.sollador.android.player.model.SubtitleStyle

class PlayerDirections {
  data class ShowFragmentEpisodes(
    val content: Content,
    val selectedSeason: Int
  ) : NavDirections {
    override val actionId: Int get() = R.id.showFragmentEpisodes

    /**
     * A new Bundle is built on every read of arguments, so edits to a returned Bundle are not kept
     * in this object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type implementing both is written with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
        result.putParcelable("content", this.content as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
        result.putSerializable("content", this.content as Serializable)
      } else {
        throw UnsupportedOperationException(Content::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("selectedSeason", this.selectedSeason)
      return result
    }
  }

  data class ShowFragmentVideoSettings(
    val listLanguage: Array<Language>,
    val listQuality: Array<Quality>,
    val isSubtitleOn: Boolean,
    val subtitleSize: Float,
    val subtitleStyle: SubtitleStyle,
    val listSubtitle: Array<Subtitle>
  ) : NavDirections {
    override val actionId: Int get() = R.id.showFragmentVideoSettings

    override val arguments: Bundle get() {
      val result = Bundle()
      // The Language, Quality and Subtitle arrays are stored as Parcelable arrays through a cast.
      // Unlike subtitleStyle, they have no Serializable branch.
      result.putParcelableArray("listLanguage", this.listLanguage as Array<Parcelable>)
      result.putParcelableArray("listQuality", this.listQuality as Array<Parcelable>)
      result.putBoolean("isSubtitleOn", this.isSubtitleOn)
      // subtitleSize is stored as a Float, so the receiving screen must read it with getFloat to
      // get the value back.
      result.putFloat("subtitleSize", this.subtitleSize)
      if (Parcelable::class.java.isAssignableFrom(SubtitleStyle::class.java)) {
        result.putParcelable("subtitleStyle", this.subtitleStyle as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SubtitleStyle::class.java)) {
        result.putSerializable("subtitleStyle", this.subtitleStyle as Serializable)
      } else {
        throw UnsupportedOperationException(SubtitleStyle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putParcelableArray("listSubtitle", this.listSubtitle as Array<Parcelable>)
      return result
    }
  }

  companion object {
    /**
     * Both factories widen the return type to NavDirections, so callers handle every action
     * through that one interface.
     */
    fun actionShowFragmentEpisodes(content: Content, selectedSeason: Int): NavDirections =
        ShowFragmentEpisodes(content, selectedSeason)

    fun actionShowFragmentVideoSettings(
      listLanguage: Array<Language>,
      listQuality: Array<Quality>,
      isSubtitleOn: Boolean,
      subtitleSize: Float,
      subtitleStyle: SubtitleStyle,
      listSubtitle: Array<Subtitle>
    ): NavDirections = ShowFragmentVideoSettings(listLanguage, listQuality, isSubtitleOn,
        subtitleSize, subtitleStyle, listSubtitle)
  }
}
