// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageOptions): the crop settings a
// crop screen reads.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

public class CropImageOptions {
    /** Degrees one press of rotate turns the image by. */
    public int rotationDegrees = 90;
    public boolean fixAspectRatio;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
    /** With RESIZE_INSIDE, a positive width or height bounds the saved image. */
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
    /** Null means the screen picks a file of its own. */
    public Uri outputUri;
    /** In image pixels; null keeps the default window. */
    public Rect initialCropWindowRectangle;
    /** -1 keeps the image as loaded. */
    public int initialRotation = -1;
}
