/*
 * Declares the views of a content item layout and a bindable Content value that subclasses fill
 * in. The constructor hands the root view and local field count to ViewDataBinding first, then
 * keeps each passed view in a final field so callers can reach it without a lookup. Subclasses
 * implement the binding steps and write mContent, which getContent returns unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.Content;

public abstract class ContentItemBinding7 extends ViewDataBinding  {

    @NonNull
    public final android.widget.ImageView imagePoster;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageCover;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView durationText;

    @Bindable
    protected Content mContent;

    /**
     *
     * @param bindingComponent the binding component
     */
    public ContentItemBinding7(Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView imagePoster
        , com.google.android.material.imageview.ShapeableImageView imageCover
        , android.widget.ImageView imageIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView durationText) {
        // The super call must come first in Java; localFieldCount tells ViewDataBinding how many
        // observable fields this binding may watch.
        super(bindingComponent, root, localFieldCount);
        this.imagePoster = imagePoster;
        this.imageCover = imageCover;
        this.imageIcon = imageIcon;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    /**
     * Returns the last value a subclass stored, which may be null.
     */
    public Content getContent() {
        return mContent;
    }
}
