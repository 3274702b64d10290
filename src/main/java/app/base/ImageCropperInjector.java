package app.base;

import org.sollador.android.ui.activity.cropper.ActivityImageCropper;

/** The activity component is cast to this type by ImageCropperHiltBase to inject the cropper. */
public interface ImageCropperInjector {
  void injectActivityImageCropper(ActivityImageCropper cropper);
}
