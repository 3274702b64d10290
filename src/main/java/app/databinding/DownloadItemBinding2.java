/*
 * Holds the views of one download row (a card with thumbnail, play and status icons, a progress
 * bar, a download icon and title, size, status and percent texts) together with the DownloadEntity
 * it shows. A concrete subclass locates the views and passes them to the constructor, which stores
 * each once. The subclass implements setDownloadEntity and the binding, and getDownloadEntity
 * reads back the stored entity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.di.data.database.entity.DownloadEntity;
import org.sollador.android.util.customView.DownloadIconView;

public abstract class DownloadItemBinding2 extends ViewDataBinding {

    /**
     * Null until a subclass stores an entity; getDownloadEntity returns this same reference.
     */
    @Bindable
    protected DownloadEntity downloadEntity;

    /**
     * A stored field separate from the binding's own root passed as _root; it holds whatever view
     * the subclass passes first.
     */
    @NonNull
    public final View root;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final DownloadIconView downloadIcon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView percentText;

    /**
     * Only declared here, so the subclass controls how the entity's data reaches the views.
     */
    public abstract void setDownloadEntity(@Nullable DownloadEntity downloadEntity);

    public DownloadItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , View root
            , CardView cardView
            , ProgressBar progressBar
            , DownloadIconView downloadIcon
            , ImageView thumbnail
            , AppCompatImageView playIcon
            , ImageView statusIcon
            , ConstraintLayout contentLayout
            , TextView titleText
            , TextView sizeText
            , TextView statusText
            , TextView percentText
             ) {
        // The base class is set up first; the twelve view fields are assigned after it, in
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.downloadIcon = downloadIcon;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.percentText = percentText;
    }

    @Nullable
    public DownloadEntity getDownloadEntity() {
        return downloadEntity;
    }
}
