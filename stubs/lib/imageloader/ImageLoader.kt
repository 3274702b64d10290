// Stand-in for the image picker library's image loader (not served): loads one picked image into a view.
package imageloader

import android.widget.ImageView
import com.esafirm.imagepicker.model.Image

interface ImageLoader {
    fun load(image: Image, imageView: ImageView, imageKind: ImageKind)
}
