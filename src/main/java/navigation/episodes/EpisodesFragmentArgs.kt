/*
 * Holds the content and season arguments for the episodes screen and rebuilds them from a
 * navigation Bundle. fromBundle sets the class loader, then requires both keys and a non-null
 * content, throwing IllegalArgumentException otherwise. equals and hashCode compare both fields.
 */
package navigation.episodes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.content.Content

class EpisodesFragmentArgs(
	val content: Content,
	val selectedSeason: Int
) : NavArgs {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EpisodesFragmentArgs) return false
		
		if (content != other.content) return false
		if (selectedSeason != other.selectedSeason) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = content.hashCode()
		result = 31 * result + selectedSeason
		return result
	}
	
	override fun toString(): String {
		return "FragmentEpisodesArgs(content=$content, selectedSeason=$selectedSeason)"
	}
	
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): EpisodesFragmentArgs {
			// The Bundle needs this class loader so that a parcelled Content can be read back.
			bundle.classLoader = EpisodesFragmentArgs::class.java.classLoader
			if (!bundle.containsKey("content")) {
				throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
			}
			// This type check runs at run time; if Content is neither Parcelable nor Serializable,
			// the read is refused with UnsupportedOperationException.
			val content = if (
				Parcelable::class.java.isAssignableFrom(Content::class.java) ||
				Serializable::class.java.isAssignableFrom(Content::class.java)
			) {
				bundle.get("content") as Content?
			} else {
				throw UnsupportedOperationException(
					Content::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
				)
			}
			if (content == null) {
				throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
			}
			if (!bundle.containsKey("selectedSeason")) {
				throw IllegalArgumentException("Required argument \"selectedSeason\" is missing and does not have an android:defaultValue")
			}
			// This line is reached only once the key exists, so getInt's 0 fallback for a missing
			// key never applies here.
			val selectedSeason = bundle.getInt("selectedSeason")
			return EpisodesFragmentArgs(content, selectedSeason)
		}
	}
}
