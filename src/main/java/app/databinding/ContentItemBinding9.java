/*
 * Holds the views of a content card layout together with a bindable Content value. A concrete
 * subclass resolves the views and passes them to the constructor, which stores each one in a final
 * field. Subclasses fill the content through setContent and callers read it back through
 * getContent. No dirty tracking lives here, so each subclass decides how a new value leads to a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.Content;

public abstract class ContentItemBinding9 extends ViewDataBinding {

    /**
     * Marked bindable so the data binding framework can generate a property id for it. Subclasses
     * assign it in their setContent.
     */
    @Bindable
    protected Content content;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final AppCompatImageView bookmarkIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;


    public ContentItemBinding9(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardView
            , android.widget.ImageView posterImage
            , android.widget.ImageView thumbnailImage
            , androidx.appcompat.widget.AppCompatImageView bookmarkIcon
            , android.widget.ImageView shareIcon
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView dateText
    ) {
        // The local field count goes to the base binding first, so it can size its tracking of
        // observed fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.posterImage = posterImage;
        this.thumbnailImage = thumbnailImage;
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    /**
     * Each concrete layout binding defines how a new Content is stored, flagged dirty and rebound.
     */
    public abstract void setContent(@Nullable Content content);

    @Nullable
    public Content getContent() {
        // Returns the value last stored by a subclass.
        return content;
    }
}
