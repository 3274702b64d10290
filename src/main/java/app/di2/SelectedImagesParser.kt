package app.di2

import android.content.Intent
import com.esafirm.imagepicker.model.Image

object SelectedImagesParser {

    /**
     * Extracts a list of selected images from the result Intent.
     *
     * @param data Result Intent carrying the selected images.
     * @return List of [Image], or null if the intent or its extra is missing.
     */
    fun parseSelectedImages(data: Intent?): List<Image>? {
        // Returns null when data is null or lacks the "selectedImages" extra, a key the sender
        // must match.
        return data?.getParcelableArrayListExtra("selectedImages")
    }

}
