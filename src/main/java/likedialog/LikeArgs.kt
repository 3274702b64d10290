/*
 * Converts the like overlay's position and flag between a Bundle and typed fields, so that
 * toBundle and fromBundle round-trip through the same three keys.
 */
package likedialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the like overlay (fragmentLike), read from the keys MainNavDirections.ShowLike
 * writes: "x", "y" and "toBeHorizontal".
 */
data class LikeArgs(
    val xPos: Int = 0,
    val yPos: Int = 0,
    val isBottom: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("x", this.xPos)
        result.putInt("y", this.yPos)
        // isBottom is stored under "toBeHorizontal", the key that fromBundle reads back.
        result.putBoolean("toBeHorizontal", this.isBottom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LikeArgs {
            bundle.setClassLoader(LikeArgs::class.java.classLoader)
            // A missing key falls back to the constructor default; for example, a bundle holding
            // only "y"=40 yields LikeArgs(0, 40, false).
            val xPos = if (bundle.containsKey("x")) bundle.getInt("x") else 0
            val yPos = if (bundle.containsKey("y")) bundle.getInt("y") else 0
            val isBottom = if (bundle.containsKey("toBeHorizontal")) bundle.getBoolean("toBeHorizontal") else false
            return LikeArgs(xPos, yPos, isBottom)
        }
    }
}
