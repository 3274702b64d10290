/*
 * Carries the arguments of a content-details dialog and rebuilds them from a navigation Bundle.
 * Unlike the non-dialog args, content, originTag and originExtraInfo are required. fromBundle
 * throws IllegalArgumentException when any of those keys is absent, though a key stored with null
 * still yields null. Only isDownloadFree is optional and defaults to false. The constructor has no
 * defaults, so direct callers must pass all four values.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import org.sollador.android.model.response.content.Content

data class ContentDetailsDialogArgs(
    val content: Content?,
    val originTag: String?,
    val originExtraInfo: Bundle?,
    val isDownloadFree: Boolean
) : NavArgs {

    override fun toString(): String {
        var result = "FragmentContentDetailsDialogArgs("
        result += "content=" + this.content + ", "
        result += "originTag=" + this.originTag + ", "
        result += "originExtraInfo=" + this.originExtraInfo + ", "
        result += "isDownloadFree=" + this.isDownloadFree + ")"
        return result
    }

    companion object {
        /**
         * @param bundle bundle holding the navigation arguments
         * @return the parsed arguments
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentDetailsDialogArgs {
            // This must precede any get so that parcelled app classes in the Bundle can be loaded.
            bundle.classLoader = ContentDetailsDialogArgs::class.java.classLoader
            // Declared as a val without an initialiser. Each branch either assigns it once or
            // throws, which satisfies Kotlin's definite-assignment check.
            val content: Content?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(Content::class.java) || Serializable::class.java.isAssignableFrom(
                        Content::class.java
                    )
                ) {
                    content = bundle.get("content") as Content?
                } else {
                    throw UnsupportedOperationException(
                        Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Keys are checked in the order content, originTag, originExtraInfo. A Bundle
                // holding only originTag therefore fails here, naming content.
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }

            // This key is read between the required ones, yet a missing isDownloadFree never
            // throws; it simply stays false.
            var isDownloadFree = false
            if (bundle.containsKey("isDownloadFree")) {
                isDownloadFree = bundle.getBoolean("isDownloadFree")
            }

            val originTag: String?
            if (bundle.containsKey("originTag")) {
                // getString returns null for a non-String value, so a mistyped originTag passes
                // the presence check but arrives as null.
                originTag = bundle.getString("originTag")
            } else {
                throw IllegalArgumentException("Required argument \"originTag\" is missing and does not have an android:defaultValue")
            }

            val originExtraInfo: Bundle?
            if (bundle.containsKey("originExtraInfo")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) || Serializable::class.java.isAssignableFrom(
                        Bundle::class.java
                    )
                ) {
                    // A value of a type other than Bundle fails this cast with ClassCastException,
                    // not with the missing-key error.
                    originExtraInfo = bundle.get("originExtraInfo") as Bundle?
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"originExtraInfo\" is missing and does not have an android:defaultValue")
            }
            return ContentDetailsDialogArgs(
                content = content,
                originTag = originTag,
                originExtraInfo = originExtraInfo,
                isDownloadFree = isDownloadFree
            )
        }
    }
}
