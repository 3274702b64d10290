/*
 * Holds typed references to the nine views of an image-cropping screen: an app bar with toolbar,
 * back, flip, rotate and save buttons, and the crop view inside a content layout. It declares no
 * bindable variables, so it only carries views. A concrete subclass finds them and passes them to
 * the constructor in parameter order, and other code reaches them through these final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the image cropper (activity_image_cropper); the concrete binding finds the views and fills them in.
 */
public abstract class CropImageBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnFlipHorizontal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnFlipVertical;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnRotate;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;
    /**
     * Typed as the cropping library's own view so its methods can be called without a cast.
     */
    @NonNull
    public final com.theartofdev.edmodo.cropper.CropImageView cropImageView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.appcompat.widget.AppCompatImageButton btnBack
        , androidx.appcompat.widget.AppCompatImageButton btnFlipHorizontal
        , androidx.appcompat.widget.AppCompatImageButton btnFlipVertical
        , androidx.appcompat.widget.AppCompatImageButton btnRotate
        , com.google.android.material.button.MaterialButton btnSave
        , com.theartofdev.edmodo.cropper.CropImageView cropImageView
        , android.widget.LinearLayout contentLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // ViewDataBinding receives the root and local field count first; the view fields are set
        // afterwards, each exactly once since they are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnBack = btnBack;
        this.btnFlipHorizontal = btnFlipHorizontal;
        this.btnFlipVertical = btnFlipVertical;
        this.btnRotate = btnRotate;
        this.btnSave = btnSave;
        this.cropImageView = cropImageView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }
}
