package org.sollador.android.ui.fragment.videoPlayer

import android.view.Window
import android.view.WindowManager

class BrightnessCoroutine(
    private val player: FragmentVideoPlayer,
    private val level: Int
) {
    fun invokeSuspend() {
        val window: Window = player.requireActivity().window
        val layoutParams: WindowManager.LayoutParams = player.requireActivity().window.attributes

        // Convert the level (out of 255) to a brightness fraction
        val brightnessValue = level.toFloat() / 255.0f

        // Set the screen brightness level, never below 0.1
        layoutParams.screenBrightness = if (brightnessValue < 0.1) {
            // Levels 0 to 25 fall below the floor (25 / 255 ≈ 0.098) and are raised to 0.1; 26
            // gives about 0.102.
            0.1f
        } else {
            brightnessValue
        }

        // Apply the new brightness settings to the window
        window.attributes = layoutParams
    }
}
