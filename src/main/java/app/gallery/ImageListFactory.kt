/*
 * Builds a one-item Image list from a content URI and a file path. The URI's last segment becomes
 * the numeric id, and the path supplies the display name.
 */
package app.gallery

import android.content.ContentUris
import android.net.Uri
import com.esafirm.imagepicker.model.Image
import util.PathUtils

internal object ImageListFactory {

    @JvmStatic
    fun createImageList(uri: Uri, path: String): List<Image> {
        return listOf(
            Image(
                ContentUris.parseId(uri),
                PathUtils.getDisplayName(path),
                path
            )
        )
    }
}
