/*
 * Holds the single navigation argument of the news details screen, a required Content, and
 * rebuilds it from a Bundle, with equality and hashing based on content alone.
 */
package newsdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.content.Content

class FragmentNewsDetailsArgs(
    val content: Content
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentNewsDetailsArgs) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "FragmentNewsDetailsArgs(content=$content)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentNewsDetailsArgs {
            // The class loader is set first so the bundle can unparcel the Content class when it
            // is read.
            bundle.classLoader = FragmentNewsDetailsArgs::class.java.classLoader
            val __content : Content?
            if (bundle.containsKey("content")) {
                // Content is read only if its class is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java) ||
                    Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    __content = bundle.get("content") as Content?
                } else {
                    throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because content is non-nullable.
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default value.
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return FragmentNewsDetailsArgs(__content)
        }
    }
}
