// Stand-in for esafirm imagepicker (com.esafirm.imagepicker.model.Image): one picked image.
package com.esafirm.imagepicker.model

import android.content.ContentUris
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import java.io.File
import kotlinx.parcelize.Parcelize

/** A positive id is a MediaStore image id; otherwise path holds the image's own uri or file path. */
@Parcelize
class Image(val id: Long, val name: String, val path: String) : Parcelable {
    val uri: Uri
        get() = when {
            id > 0 -> ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            path.startsWith("/") -> Uri.fromFile(File(path))
            else -> Uri.parse(path)
        }
}
