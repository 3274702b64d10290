package app.adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.adapter.resolveCdnUrl
import glide.GlideHelper
import p0.i_2

object ImageBindingAdapters {
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImageUrl(imageView: ImageView, url: String?) {
        // measuredWidth is 0 before the view is measured, so "_width" can become "0".
        val imageWidth: Int = imageView.measuredWidth
        // A null url stays null through this chain and is passed on to the request.
        val resolvedUrl = url?.resolveCdnUrl(imageView.context)
            ?.replace("_width", imageWidth.toString())

        GlideHelper.getRequestManager(imageView.context)
            .u(resolvedUrl)
            .z0(imageView)
    }

    @JvmStatic
    @BindingAdapter("imageCenterCrop")
    fun loadCenterCropImage(imageView: ImageView, url: String?) {
        GlideHelper.getRequestManager(imageView.context)
            .u(url)
            .a(i_2.o0())
            .z0(imageView)
    }

    @JvmStatic
    @BindingAdapter("imageFit")
    fun loadFitImage(imageView: ImageView, url: String?) {
        GlideHelper.getRequestManager(imageView.context)
            .u(url)
            .T0()
            .z0(imageView)
    }
}
