/*
 * Binds image URLs from layout attributes to ImageViews through a request manager taken from
 * GlideHelper for the view's context. The imageUrl adapter first rewrites the URL with
 * resolveCdnUrl and puts the view's measured width in place of "_width". The other two adapters
 * load the URL unchanged, with center-crop or fit-center scaling.
 */
package app.adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.adapter.resolveCdnUrl
import glide.GlideHelper
import com.bumptech.glide.request.RequestOptions

object ImageBindingAdapters {
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImageUrl(imageView: ImageView, url: String?) {
        // If binding runs before the view is measured, this is 0, and the URL then gets "0" in
        // place of "_width".
        val imageWidth: Int = imageView.measuredWidth
        val resolvedUrl = url?.resolveCdnUrl(imageView.context)
            ?.replace("_width", imageWidth.toString())

        GlideHelper.getRequestManager(imageView.context)
            .load(resolvedUrl)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("imageCenterCrop")
    fun loadCenterCropImage(imageView: ImageView, url: String?) {
        GlideHelper.getRequestManager(imageView.context)
            .load(url)
            .apply(RequestOptions.centerCropTransform())
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("imageFit")
    fun loadFitImage(imageView: ImageView, url: String?) {
        GlideHelper.getRequestManager(imageView.context)
            .load(url)
            .fitCenter()
            .into(imageView)
    }
}
