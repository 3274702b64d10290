/*
 * Holds typed references to nine views of a download row and one bindable download entity that a
 * concrete subclass stores and binds. The views are final and assigned once in the constructor, in
 * parameter order. The entity changes only through the abstract setter and is read back through
 * the getter, which returns it unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a downloaded series row (item_list_downloads_series); the concrete binding finds the views and fills them in.
 */
public abstract class DownloadItemBinding4 extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardMovieImage;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView actionImage;
    /**
     * Set from its own constructor argument, separately from the _root view passed to
     * ViewDataBinding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView progressText;

    /**
     * Null until a value is assigned; readers must allow for that.
     */
    @Bindable
    protected org.sollador.android.di.data.database.entity.DownloadEntity mDownloadEntity;

    protected DownloadItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardMovieImage
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatImageView arrowImage
        , android.widget.ImageView ivArrow
        , android.widget.ImageView actionImage
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView progressText
    ) {
        // Receives the root and observed-field count before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMovieImage = cardMovieImage;
        this.imageView = imageView;
        this.arrowImage = arrowImage;
        this.ivArrow = ivArrow;
        this.actionImage = actionImage;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressText = progressText;
    }

    public abstract void setDownloadEntity(@Nullable org.sollador.android.di.data.database.entity.DownloadEntity downloadEntity);

    @Nullable
    public org.sollador.android.di.data.database.entity.DownloadEntity getDownloadEntity() {
        return mDownloadEntity;
    }
}
