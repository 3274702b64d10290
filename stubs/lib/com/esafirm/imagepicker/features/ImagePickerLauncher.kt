// Stand-in for esafirm imagepicker (com.esafirm.imagepicker.features.ImagePickerLauncher, registerImagePicker):
// picks from the device's images through the system picker (ACTION_PICK) or takes a photo with the camera app
// (ACTION_IMAGE_CAPTURE into a new MediaStore entry), and hands the result back as a list of Image.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.features.common.BaseConfig
import com.esafirm.imagepicker.model.Image

class ImagePickerLauncher(
    private val context: () -> Context,
    private val resultLauncher: ActivityResultLauncher<Intent>
) {
    /** The MediaStore entry the camera app is writing to, while a photo is being taken. */
    private var cameraUri: Uri? = null

    fun launch(config: BaseConfig) {
        val intent = if (config is CameraOnlyConfig) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val output = context().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            cameraUri = output
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            val pickerConfig = config as ImagePickerConfig
            cameraUri = null
            val pick = Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickerConfig.mode != ImagePickerMode.SINGLE)
            Intent.createChooser(pick, pickerConfig.folderTitle)
        }
        resultLauncher.launch(intent)
    }

    internal fun imagesFrom(context: Context, result: ActivityResult): List<Image> {
        val camera = cameraUri
        cameraUri = null
        if (result.resultCode != Activity.RESULT_OK) {
            // The photo was not taken, so the empty MediaStore entry goes.
            camera?.let { context.contentResolver.delete(it, null, null) }
            return emptyList()
        }
        val uris = mutableListOf<Uri>()
        if (camera != null) {
            uris.add(camera)
        } else {
            val clip = result.data?.clipData
            if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
            else result.data?.data?.let { uris.add(it) }
        }
        return uris.map { toImage(context, it) }
    }

    @Suppress("DEPRECATION")
    private fun toImage(context: Context, uri: Uri): Image {
        var name = uri.lastPathSegment ?: ""
        var path = uri.toString()
        val fromMediaStore = uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/")
        runCatching {
            val columns = if (fromMediaStore) arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
            else arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
            context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(0)?.let { name = it }
                    if (fromMediaStore) cursor.getString(1)?.let { path = it }
                }
            }
        }
        // Images from outside MediaStore get an id of -1 in this stub. They also keep their
        // content URI string as the path unless the query returns a DATA column. The library's own
        // gallery reads the id, name and file path of every image from MediaStore.
        return Image(if (fromMediaStore) ContentUris.parseId(uri) else -1L, name, path)
    }
}

/** Must be called before the fragment is created, like any registerForActivityResult. */
fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher {
    lateinit var launcher: ImagePickerLauncher
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        callback(launcher.imagesFrom(requireContext(), result))
    }
    launcher = ImagePickerLauncher({ requireContext() }, resultLauncher)
    return launcher
}
