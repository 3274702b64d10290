/*
 * Base for image-picker RecyclerView adapters, holding the context, the image loader and one
 * layout inflater built from that context.
 */
package imagepicker

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import imageloader.ImageLoader

abstract class BaseImageAdapter<T : RecyclerView.ViewHolder>(
    val context: Context,
    val imageLoader: ImageLoader
) : RecyclerView.Adapter<T>() {

    val inflater = LayoutInflater.from(context)
}
