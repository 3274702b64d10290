/*
 * Rebuilds AwardDetailsArgs from a navigation Bundle. fromBundle delegates to createFromBundle,
 * which checks that data is present, that its type can be stored and that its value is non-null,
 * then checks for userScore. It throws on the first missing piece.
 */
package app.reward.nav2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.RewardListItem

data class AwardDetailsArgs(val data: RewardListItem, val userScore: Int) :
    NavArgs {

    /**
     * Prints FragmentAwardDetailsArgs as the prefix rather than the class name.
     */
    override fun toString(): String {
        return "FragmentAwardDetailsArgs(data=$data, userScore=$userScore)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AwardDetailsArgs {
            return createFromBundle(bundle)
        }

        fun createFromBundle(bundle: Bundle): AwardDetailsArgs {
            // The bundle needs this class loader to unparcel RewardListItem when data is read.
            bundle.setClassLoader(AwardDetailsArgs::class.java.getClassLoader())
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(RewardListItem::class.java) && !Serializable::class.java.isAssignableFrom(RewardListItem::class.java)) {
                    throw UnsupportedOperationException(RewardListItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A data key stored with a null value still fails here, because the field is
                    // non-null.
                    val data = bundle.get("data") as RewardListItem?
                        ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    // userScore is checked after data, so when both keys are missing the error
                    // names data.
                    return if (!bundle.containsKey("userScore")) {
                        throw IllegalArgumentException("Required argument \"userScore\" is missing and does not have an android:defaultValue")
                    } else {
                        val userScore: Int = bundle.getInt("userScore")
                        AwardDetailsArgs(data, userScore)
                    }
                }
            }
        }
    }
}
