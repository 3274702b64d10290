package app.di2

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.model.Image
import imageloader.ImageKind
import imageloader.ImageLoader

/** The picker's storage part; nothing asks it for anything yet. */
interface StorageComponent

class StorageComponentImpl : StorageComponent

/** The picker's image loader: shows a picked image (or a folder's cover) in its view. */
class DataComponentImpl : ImageLoader {
    override fun load(image: Image, imageView: ImageView, imageKind: ImageKind) {
        Glide.with(imageView).load(image.uri).into(imageView)
    }
}

/** The picker's media part, kept with the application context. */
class MediaComponentImpl(val context: Context)
