/*
 * Declares the views and the content variable of a popular-search item for a concrete binding
 * subclass to fill in. The subclass passes nine views to the constructor in its fixed order and
 * implements setContent. getContent returns the content field, which is null until a subclass
 * stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a popular-search item (item_popular_search); the concrete binding finds the views and fills them in.
 */
public abstract class ContentItemBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView dubbedIcon;
    @NonNull
    public final android.widget.ImageView lockIcon;
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.ImageView previewImage;
    @NonNull
    public final android.widget.ImageView imgPlay;
    @NonNull
    public final android.view.View lytRoot;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dateText;

    @Bindable
    protected org.sollador.android.model.response.content.Content content;

    /**
     * Six ImageView parameters come first and are assigned in order, so swapping two of them in a
     * subclass compiles and puts the images in the wrong fields.
     */
    protected ContentItemBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dubbedIcon
        , android.widget.ImageView lockIcon
        , android.widget.ImageView thumbnailImage
        , android.widget.ImageView backgroundImage
        , android.widget.ImageView previewImage
        , android.widget.ImageView imgPlay
        , android.view.View lytRoot
        , android.widget.TextView titleText
        , android.widget.TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dubbedIcon = dubbedIcon;
        this.lockIcon = lockIcon;
        this.thumbnailImage = thumbnailImage;
        this.backgroundImage = backgroundImage;
        this.previewImage = previewImage;
        this.imgPlay = imgPlay;
        this.lytRoot = lytRoot;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    /**
     * Abstract, so the concrete binding decides which views depend on content and when they
     * update.
     */
    public abstract void setContent(@Nullable org.sollador.android.model.response.content.Content content);

    @Nullable
    public org.sollador.android.model.response.content.Content getContent() {
        return content;
    }
}
