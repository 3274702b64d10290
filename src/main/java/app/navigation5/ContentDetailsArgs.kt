/*
 * Carries the arguments of a content-details destination and rebuilds them from a navigation
 * Bundle. Every field has a default, and fromBundle reads each key only when it is present. A
 * missing key therefore yields the same false or null that the constructor would use. Content and
 * the nested Bundle are fetched as objects and cast, while the flags and strings use typed
 * getters.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import org.sollador.android.model.response.content.Content

data class ContentDetailsArgs(
    val content: Content? = null,
    val isDownloadFree: Boolean = false,
    val haveCompleteContent: Boolean = false,
    val originTag: String? = null,
    val action: String? = null,
    val originExtraInfo: Bundle? = null
) : NavArgs {

    /**
     * Builds the text by hand with the prefix FragmentContentDetailsArgs rather than the class
     * name, listing fields in constructor order; log searches must match that prefix.
     */
    override fun toString(): String {
        var result = "FragmentContentDetailsArgs("
        result += "content=" + this.content + ", "
        result += "isDownloadFree=" + this.isDownloadFree + ", "
        result += "haveCompleteContent=" + this.haveCompleteContent + ", "
        result += "originTag=" + this.originTag + ", "
        result += "action=" + this.action + ", "
        result += "originExtraInfo=" + this.originExtraInfo + ")"
        return result
    }

    companion object {
        /**
         * @param bundle bundle holding the navigation arguments
         * @return the parsed arguments
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentDetailsArgs {
            // Setting the class loader before any get lets the Bundle unmarshal app classes, such
            // as a parcelled Content, when values are read below.
            bundle.classLoader = ContentDetailsArgs::class.java.classLoader
            var etContent: Content? = null
            if (bundle.containsKey("content")) {
                // This type check runs on every call. If Content were neither Parcelable nor
                // Serializable, a present content key would throw instead of being read, while an
                // absent key would still give null.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java) || Serializable::class.java.isAssignableFrom(
                        Content::class.java
                    )
                ) {
                    // A key stored with a null value gives null. A value of any other type fails
                    // the cast with ClassCastException.
                    etContent = bundle.get("content") as Content?
                } else {
                    throw UnsupportedOperationException(
                        Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            var isDownloadFree = false
            if (bundle.containsKey("isDownloadFree")) {
                // Bundle.getBoolean returns false when the stored value is not a boolean, so a
                // mistyped key also reads as false.
                isDownloadFree = bundle.getBoolean("isDownloadFree")
            }
            var haveCompleteContent = false
            if (bundle.containsKey("haveCompleteContent")) {
                haveCompleteContent = bundle.getBoolean("haveCompleteContent")
            }

            var originTag: String? = null
            if (bundle.containsKey("originTag")) {
                // getString likewise returns null for a non-String value, which matches the
                // absent-key result.
                originTag = bundle.getString("originTag")
            }

            var action: String? = null
            if (bundle.containsKey("action")) {
                action = bundle.getString("action")
            }

            var originExtraInfo: Bundle? = null
            if (bundle.containsKey("originExtraInfo")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) || Serializable::class.java.isAssignableFrom(
                        Bundle::class.java
                    )
                ) {
                    originExtraInfo = bundle.get("originExtraInfo") as Bundle?
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // Named arguments keep each parsed value tied to its field, whatever order the
            // constructor declares them in.
            return ContentDetailsArgs(
                content = etContent,
                isDownloadFree = isDownloadFree,
                haveCompleteContent = haveCompleteContent,
                originTag = originTag,
                action = action,
                originExtraInfo = originExtraInfo
            )
        }
    }
}
