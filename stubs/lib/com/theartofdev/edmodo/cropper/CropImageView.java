// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView): shows an image loaded
// from a Uri with a crop window the user drags (inside: move, near the bottom-right corner: resize), rotates
// and flips it, and saves the cropped Bitmap to a Uri. Loading and saving run off the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.exifinterface.media.ExifInterface;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only the image, a dimmed surround and a plain rectangular border are drawn. The library also
 * draws corner handles and guidelines, offers an oval crop shape and can auto-zoom to the window.
 */
public class CropImageView extends View {
    private static final int MAX_SIDE = 2048;

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * These are two of the library's options; it also has SAMPLING, RESIZE_FIT and RESIZE_EXACT,
     * which size the saved image by other rules.
     */
    public enum RequestSizeOptions { NONE, RESIZE_INSIDE }

    /**
     * This result holds only the saved uri, the error and the sample size. The library's result
     * also carries the original bitmap and uri, a cropped bitmap, the crop points and rects and
     * the rotation, and it offers isSuccessful.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;
        private final int sampleSize;

        public CropResult(Uri uri, Exception error, int sampleSize) {
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        public Uri getUri() { return uri; }
        public Exception getError() { return error; }
        public int getSampleSize() { return sampleSize; }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private Uri imageUri;
    /** The image as decoded: upright per EXIF, scaled down by sampleSize. */
    private Bitmap bitmap;
    private int sampleSize = 1;
    private int rotatedDegrees;
    private boolean flipHorizontally;
    private boolean flipVertically;
    private boolean fixAspectRatio;
    /** bitmap -> rotated and flipped image, whose top-left corner is at 0,0. */
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageBounds = new RectF();
    /** The crop window, in the rotated and flipped image's pixels. */
    private final RectF window = new RectF();
    private final Matrix drawMatrix = new Matrix();
    private float drawScale = 1f;
    private float lastX;
    private float lastY;
    private boolean resizing;
    private boolean dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** Loads the image in the background; the listener hears how it went. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        new Thread(() -> {
            try {
                Bitmap loaded = decode(uri);
                mainHandler.post(() -> {
                    bitmap = loaded;
                    rotatedDegrees = 0;
                    flipHorizontally = false;
                    flipVertically = false;
                    updateMatrix();
                    resetWindow();
                    if (onSetImageUriCompleteListener != null) onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, null);
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (onSetImageUriCompleteListener != null) onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, e);
                });
            }
        }).start();
    }

    private Bitmap decode(Uri uri) throws IOException {
        ContentResolver resolver = getContext().getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not an image: " + uri);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = resolver.openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("Cannot decode " + uri);
        int exifDegrees;
        try (InputStream in = resolver.openInputStream(uri)) {
            exifDegrees = new ExifInterface(in).getRotationDegrees();
        }
        if (exifDegrees != 0) {
            Matrix upright = new Matrix();
            upright.postRotate(exifDegrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), upright, true);
        }
        sampleSize = sample;
        return decoded;
    }

    /**
     * A fixed ratio here always gives a square window. The library fixes the window to the ratio
     * set through setAspectRatio, which is 1:1 by default; this stub has no setAspectRatio.
     */
    public void setFixedAspectRatio(boolean fixed) {
        fixAspectRatio = fixed;
        if (bitmap != null) resetWindow();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        RectF inBitmap = windowInBitmap();
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        updateMatrix();
        windowFromBitmap(inBitmap);
    }

    public void rotateImage(int degrees) {
        setRotatedDegrees(rotatedDegrees + degrees);
    }

    public void flipImageHorizontally() {
        RectF inBitmap = windowInBitmap();
        flipHorizontally = !flipHorizontally;
        updateMatrix();
        windowFromBitmap(inBitmap);
    }

    public void flipImageVertically() {
        RectF inBitmap = windowInBitmap();
        flipVertically = !flipVertically;
        updateMatrix();
        windowFromBitmap(inBitmap);
    }

    /** The whole image, in the loaded image's full-size pixels. */
    public Rect getWholeImageRect() {
        if (bitmap == null) return null;
        return new Rect(0, 0, bitmap.getWidth() * sampleSize, bitmap.getHeight() * sampleSize);
    }

    /** The crop window, in the loaded image's full-size pixels (before rotation and flips). */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        RectF r = windowInBitmap();
        return new Rect(Math.round(r.left * sampleSize), Math.round(r.top * sampleSize),
                Math.round(r.right * sampleSize), Math.round(r.bottom * sampleSize));
    }

    /** Null puts back the default window. */
    public void setCropRect(Rect rect) {
        if (bitmap == null) return;
        if (rect == null) {
            resetWindow();
            return;
        }
        windowFromBitmap(new RectF(rect.left / (float) sampleSize, rect.top / (float) sampleSize,
                rect.right / (float) sampleSize, rect.bottom / (float) sampleSize));
    }

    /** The window's four corners (x, y pairs), in the loaded image's full-size pixels. */
    public float[] getCropPoints() {
        float[] points = {window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        inverse.mapPoints(points);
        for (int i = 0; i < points.length; i++) points[i] *= sampleSize;
        return points;
    }

    /** Crops, compresses and writes the image in the background; the listener gets the outcome. */
    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality, int reqWidth,
                                      int reqHeight, RequestSizeOptions options) {
        Bitmap source = bitmap;
        Matrix matrix = new Matrix(imageMatrix);
        Rect crop = new Rect();
        window.round(crop);
        int sample = sampleSize;
        new Thread(() -> {
            Exception error = null;
            try {
                if (source == null) throw new IllegalStateException("No image loaded");
                Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                crop.intersect(0, 0, turned.getWidth(), turned.getHeight());
                Bitmap cropped = Bitmap.createBitmap(turned, crop.left, crop.top, crop.width(), crop.height());
                if (options == RequestSizeOptions.RESIZE_INSIDE && (reqWidth > 0 || reqHeight > 0)) {
                    float scale = Math.min(reqWidth > 0 ? reqWidth / (float) cropped.getWidth() : 1f,
                            reqHeight > 0 ? reqHeight / (float) cropped.getHeight() : 1f);
                    if (scale < 1f) {
                        cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                                Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                    }
                }
                try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                        : getContext().getContentResolver().openOutputStream(saveUri)) {
                    if (out == null) throw new IOException("Cannot write " + saveUri);
                    cropped.compress(format != null ? format : Bitmap.CompressFormat.JPEG, quality, out);
                }
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(error == null ? saveUri : null, error, sample);
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) onCropImageCompleteListener.onCropImageComplete(this, result);
            });
        }).start();
    }

    private void updateMatrix() {
        imageMatrix.reset();
        if (bitmap == null) return;
        imageMatrix.postRotate(rotatedDegrees);
        imageMatrix.postScale(flipHorizontally ? -1f : 1f, flipVertically ? -1f : 1f);
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(imageBounds);
        imageMatrix.postTranslate(-imageBounds.left, -imageBounds.top);
        imageBounds.offsetTo(0, 0);
        invalidate();
    }

    private RectF windowInBitmap() {
        RectF r = new RectF(window);
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        inverse.mapRect(r);
        return r;
    }

    private void windowFromBitmap(RectF inBitmap) {
        imageMatrix.mapRect(window, inBitmap);
        if (!window.intersect(imageBounds) || window.width() < 1 || window.height() < 1) {
            resetWindow();
            return;
        }
        if (fixAspectRatio) squareWindow(window.centerX(), window.centerY(), Math.min(window.width(), window.height()));
        invalidate();
    }

    /** The whole image, or with a fixed aspect ratio the largest centred square. */
    private void resetWindow() {
        if (fixAspectRatio) squareWindow(imageBounds.centerX(), imageBounds.centerY(), Math.min(imageBounds.width(), imageBounds.height()));
        else window.set(imageBounds);
        invalidate();
    }

    private void squareWindow(float cx, float cy, float side) {
        window.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
        window.offset(Math.max(0, imageBounds.left - window.left) - Math.max(0, window.right - imageBounds.right),
                Math.max(0, imageBounds.top - window.top) - Math.max(0, window.bottom - imageBounds.bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        drawScale = Math.min(availW / imageBounds.width(), availH / imageBounds.height());
        drawMatrix.set(imageMatrix);
        drawMatrix.postScale(drawScale, drawScale);
        drawMatrix.postTranslate(getPaddingLeft() + (availW - imageBounds.width() * drawScale) / 2,
                getPaddingTop() + (availH - imageBounds.height() * drawScale) / 2);
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
        RectF image = screenRect(imageBounds);
        RectF crop = screenRect(window);
        canvas.drawRect(image.left, image.top, image.right, crop.top, dimPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    private RectF screenRect(RectF inImage) {
        RectF r = new RectF(inImage);
        Matrix toScreen = new Matrix();
        toScreen.setScale(drawScale, drawScale);
        toScreen.postTranslate(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - imageBounds.width() * drawScale) / 2,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - imageBounds.height() * drawScale) / 2);
        toScreen.mapRect(r);
        return r;
    }

    /**
     * Only moving the window and dragging near its bottom-right corner are handled, with a fixed
     * 32-pixel minimum side in image pixels. The library resizes from every corner and edge.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || drawScale <= 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF crop = screenRect(window);
                float handle = 32 * getResources().getDisplayMetrics().density;
                resizing = Math.abs(event.getX() - crop.right) < handle && Math.abs(event.getY() - crop.bottom) < handle;
                dragging = resizing || crop.contains(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                float dx = (event.getX() - lastX) / drawScale;
                float dy = (event.getY() - lastY) / drawScale;
                lastX = event.getX();
                lastY = event.getY();
                float minSide = 32;
                if (resizing) {
                    float right = Math.min(imageBounds.right, Math.max(window.left + minSide, window.right + dx));
                    float bottom = Math.min(imageBounds.bottom, Math.max(window.top + minSide, window.bottom + dy));
                    if (fixAspectRatio) {
                        float side = Math.min(right - window.left, bottom - window.top);
                        right = window.left + side;
                        bottom = window.top + side;
                    }
                    window.right = right;
                    window.bottom = bottom;
                } else {
                    dx = Math.max(imageBounds.left - window.left, Math.min(imageBounds.right - window.right, dx));
                    dy = Math.max(imageBounds.top - window.top, Math.min(imageBounds.bottom - window.bottom, dy));
                    window.offset(dx, dy);
                }
                invalidate();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
