/*
 * Lets the user crop an image, whose path string comes in an intent extra, at a fixed aspect
 * ratio, and returns a CropImage.ActivityResult to the caller. onCreate builds default
 * CropImageOptions and starts loading the image asynchronously. Listeners are attached in onStart
 * and removed in onStop, so load and crop callbacks are handled only while the activity is
 * started. Save crops into an output Uri, and the crop-complete callback finishes with RESULT_OK,
 * or with code 204 on error; back finishes with RESULT_CANCELED.
 */
package org.sollador.android.ui.activity.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.ImageCropperHiltBase
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import app.databinding.CropImageBinding
import ir.elbevan.app.R
import java.io.File
import java.io.IOException

class ActivityImageCropper :
    ImageCropperHiltBase<CropImageBinding>(),
    CropImageView.OnSetImageUriCompleteListener,
    View.OnClickListener,
    CropImageView.OnCropImageCompleteListener {

    /**
     * Assigned in onCreate; the non-null assertions in the methods below rely on it being set by
     * then.
     */
    var cropOptions: CropImageOptions? = null

    companion object IntentBuilder {
        private const val _EXTRA_IMAGE_PATH = "_EXTRA.IMAGE_PATH"

        /**
         * The path is passed to Uri.parse in onCreate, so it must be a Uri string rather than a
         * bare file path.
         */
        fun createIntent(context: Context, path: String): Intent = Intent(context, ActivityImageCropper::class.java).apply {
                putExtra(_EXTRA_IMAGE_PATH, path)
            }

    }



    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_save -> saveCroppedImage()
            // Rotates by the options' rotationDegrees step on each press.
            R.id.btn_rotate -> binding.cropImageView.rotateImage(cropOptions?.rotationDegrees!!)
            R.id.btn_flip_horizontal -> binding.cropImageView.flipImageHorizontally()
            R.id.btn_flip_vertical -> binding.cropImageView.flipImageVertically()
            R.id.btn_back -> cancelCropping()
        }
    }

    fun saveCroppedImage() {
        val uri = createOutputUri()
        // The result arrives through onCropImageComplete, which finishes the activity.
        binding.cropImageView.saveCroppedImageAsync(uri, cropOptions?.outputCompressFormat, cropOptions?.outputCompressQuality!!, cropOptions?.outputRequestWidth!!,
            cropOptions?.outputRequestHeight!!, cropOptions?.outputRequestSizeOptions)
    }

    /**
     * Returns the options' outputUri if it is set. Otherwise it creates a temp file with prefix
     * "cropped" in the cache directory, choosing the extension from the compress format: PNG gives
     * .png, and any format other than JPEG or PNG gives .webp. An IOException is rethrown as an
     * unchecked RuntimeException.
     */
    fun createOutputUri(): Uri {
        val outputUri = cropOptions?.outputUri
        if (outputUri == null || outputUri == Uri.EMPTY) {
            try {
                val ext = when(cropOptions?.outputCompressFormat){
                    Bitmap.CompressFormat.JPEG -> ".jpg"
                    Bitmap.CompressFormat.PNG -> ".png"
                    else -> ".webp"
                }
                val outputFile = File.createTempFile("cropped", ext, cacheDir)
                return Uri.fromFile(outputFile)
            } catch (e: IOException) {
                throw RuntimeException("Failed to create temp file for output image", e)
            }
        }
        return outputUri
    }

    /**
     * Packs the view's source Uri, crop points, crop rect, rotation and whole-image rect with the
     * output Uri and error. It stores them on the activity's launching intent rather than on a new
     * one.
     */
    fun createResultIntent(uri: Uri?, error: Exception?, sampleSize: Int): Intent {

        val result = CropImage.ActivityResult(
            binding.cropImageView.imageUri, uri, error, binding.cropImageView.cropPoints,
            binding.cropImageView.cropRect, binding.cropImageView.rotatedDegrees,
            binding.cropImageView.wholeImageRect, sampleSize
        )

        val intent = this.intent
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result)
        return intent
    }

    fun finishWithResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        // Any non-null error gives result code 204 instead of RESULT_OK.
        setResult(if (error == null) Activity.RESULT_OK else 204,
            createResultIntent(uri, error, sampleSize)
        )
        finish()
    }

    /**
     * Cancel the crop operations, basically finish the activity with RESULT_CANCELED
     */
    fun cancelCropping() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * After the image loads, applies any initial crop rectangle, and applies the initial rotation
     * only when it is above -1. A load error finishes at once, with no output Uri and sample size
     * 1.
     */
    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        if (error == null) {
            if (cropOptions?.initialCropWindowRectangle != null) {
                binding.cropImageView.setCropRect(cropOptions?.initialCropWindowRectangle)
            }
            if (cropOptions?.initialRotation!! > -1) {
                binding.cropImageView.setRotatedDegrees(cropOptions?.initialRotation!!)
            }
        } else {
            finishWithResult(null, error, 1)
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        finishWithResult(result.uri, result.error, result.sampleSize)
    }

    override val layoutId: Int = R.layout.activity_image_cropper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresh default options are built here rather than read from the intent. Fixed aspect
        // ratio is set on both the options and the view so that they agree.
        cropOptions = CropImageOptions()
        cropOptions?.fixAspectRatio = true
        binding.cropImageView.setFixedAspectRatio(true)
        binding.cropImageView.setImageUriAsync(Uri.parse(intent.getStringExtra(_EXTRA_IMAGE_PATH)))
        binding.btnSave.setOnClickListener(this)
        listOf(binding.btnRotate, binding.btnFlipHorizontal, binding.btnFlipVertical, binding.btnBack).forEach { it.setOnClickListener(this) }
    }



    override fun onStart() {
        super.onStart()
        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.cropImageView.setOnSetImageUriCompleteListener(null)
        binding.cropImageView.setOnCropImageCompleteListener(null)
    }
}
