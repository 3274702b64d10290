// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImage): the result a crop screen
// returns in its result intent.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {}

    /** Null when the intent carries no result, as after a cancelled crop. */
    @SuppressWarnings("deprecation")
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    /**
     * The stored originalUri, cropPoints, cropRect, rotation and wholeImageRect only travel
     * through the parcel here. The library's result exposes them through getters such as
     * getOriginalUri, getCropRect, getRotation and getWholeImageRect.
     */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {
        private final Uri originalUri;
        private final float[] cropPoints;
        private final Rect cropRect;
        private final int rotation;
        private final Rect wholeImageRect;

        public ActivityResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect,
                              int rotation, Rect wholeImageRect, int sampleSize) {
            super(uri, error, sampleSize);
            this.originalUri = originalUri;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.rotation = rotation;
            this.wholeImageRect = wholeImageRect;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(originalUri, flags);
            dest.writeParcelable(getUri(), flags);
            dest.writeSerializable(getError());
            dest.writeFloatArray(cropPoints);
            dest.writeParcelable(cropRect, flags);
            dest.writeInt(rotation);
            dest.writeParcelable(wholeImageRect, flags);
            dest.writeInt(getSampleSize());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            @SuppressWarnings("deprecation")
            public ActivityResult createFromParcel(Parcel in) {
                ClassLoader loader = ActivityResult.class.getClassLoader();
                return new ActivityResult(in.readParcelable(loader), in.readParcelable(loader),
                        (Exception) in.readSerializable(), in.createFloatArray(), in.readParcelable(loader),
                        in.readInt(), in.readParcelable(loader), in.readInt());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
