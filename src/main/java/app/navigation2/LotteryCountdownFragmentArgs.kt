/*
 * Rebuilds the lottery countdown screen's four arguments from a Bundle. fromBundle needs every key
 * to be present and throws IllegalArgumentException for the first missing key, checking them in
 * the order score, minimumScore, lotDate, reward. lotDate must also be non-null.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class LotteryCountdownFragmentArgs(
  val score: Int,
  val minimumScore: Int,
  val lotDate: String,
  val reward: String?
) : NavArgs {

  override fun toString(): String =
    "FragmentLotteryCountdownArgs(score=" + score + ", minimumScore=" + minimumScore + ", lotDate=" + lotDate +
      ", reward=" + reward + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LotteryCountdownFragmentArgs {
      // The class loader is set before any value is read; the values read here are only ints and
      // strings.
      bundle.classLoader = LotteryCountdownFragmentArgs::class.java.classLoader
      val __score : Int
      if (bundle.containsKey("score")) {
        __score = bundle.getInt("score")
      } else {
        throw IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue")
      }
      val __minimumScore : Int
      if (bundle.containsKey("minimumScore")) {
        __minimumScore = bundle.getInt("minimumScore")
      } else {
        throw IllegalArgumentException("Required argument \"minimumScore\" is missing and does not have an android:defaultValue")
      }
      val __lotDate : String?
      if (bundle.containsKey("lotDate")) {
        __lotDate = bundle.getString("lotDate")
        // A lotDate key present with a null value is rejected, the same as a missing key.
        if (__lotDate == null) {
          throw IllegalArgumentException("Argument \"lotDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lotDate\" is missing and does not have an android:defaultValue")
      }
      // Unlike lotDate, reward may be null as long as the key exists, so {"reward": null} is
      // accepted and yields reward = null.
      val __reward : String?
      if (bundle.containsKey("reward")) {
        __reward = bundle.getString("reward")
      } else {
        throw IllegalArgumentException("Required argument \"reward\" is missing and does not have an android:defaultValue")
      }
      return LotteryCountdownFragmentArgs(__score, __minimumScore, __lotDate, __reward)
    }
  }
}
