/*
 * Holds the single pageId argument for the terms screen. fromBundle requires the key to be present
 * with a non-null string, or it throws IllegalArgumentException. Equality and hashing follow
 * pageId alone.
 */
package navigation.terms

import android.os.Bundle
import androidx.navigation.NavArgs

class TermsFragmentArgs(
	val pageId: String
) : NavArgs {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TermsFragmentArgs) return false
		
		if (pageId != other.pageId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return pageId.hashCode()
	}
	
	override fun toString(): String {
		return "FragmentTermsArgs(pageId=$pageId)"
	}
	
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): TermsFragmentArgs {
			bundle.classLoader = TermsFragmentArgs::class.java.classLoader
			if (!bundle.containsKey("pageId")) {
				throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
			}
			// A key stored with a null value passes the containsKey check, so the null test below
			// is still needed.
			val pageId = bundle.getString("pageId")
			if (pageId == null) {
				throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
			}
			return TermsFragmentArgs(pageId)
		}
	}
}
