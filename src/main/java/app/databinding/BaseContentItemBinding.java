/*
 * Abstract parent of the content tile binding. It holds ten views as public final fields, set once
 * in its constructor, and three bindable variables: the Content itself and two URL strings for an
 * image and an icon. Each setter is abstract, so the concrete binding decides how a change is
 * marked and bound. Each getter just returns the protected field the subclass last wrote.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a content tile (item_slider_child); the concrete binding finds the views and fills them in.
 */
public abstract class BaseContentItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView primaryImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView secondaryImage;
    @NonNull
    public final android.widget.ImageView editorChoiceIcon;
    @NonNull
    public final android.widget.ImageView faveButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.view.View itemContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View zoneView;
    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected org.sollador.android.model.response.content.Content content;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected String iconUrl;

    /**
     * The concrete binding passes the views it found in this order, and _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected BaseContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , com.google.android.material.imageview.ShapeableImageView primaryImage
        , com.google.android.material.imageview.ShapeableImageView secondaryImage
        , android.widget.ImageView editorChoiceIcon
        , android.widget.ImageView faveButton
        , android.widget.ImageView shareButton
        , android.view.View itemContainer
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View zoneView
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.editorChoiceIcon = editorChoiceIcon;
        this.faveButton = faveButton;
        this.shareButton = shareButton;
        this.itemContainer = itemContainer;
        this.rootLayout = rootLayout;
        this.zoneView = zoneView;
        this.titleText = titleText;
    }

    public abstract void setContent(@Nullable org.sollador.android.model.response.content.Content content);

    /**
     * Returns the stored field, which is null before any setContent.
     */
    @Nullable
    public org.sollador.android.model.response.content.Content getContent() {
        return content;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public abstract void setIconUrl(@Nullable String iconUrl);

    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }
}
