/*
 * Holds typed references to nine views and one bindable content value. A concrete subclass locates
 * the views, passes them to the constructor and implements setContent. The view fields are final
 * and set once at construction, so they can be read at any time after the binding exists. The
 * content field changes only through the subclass setter and is read back through getContent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the next-movie suggestion (layout_next_movie_suggestion); the concrete binding finds the views and fills them in.
 */
public abstract class ContentItemBinding11 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNextMovie;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnTrailer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    @NonNull
    public final android.widget.FrameLayout imgPlay;
    @NonNull
    public final android.view.View lytRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar pbNextMovie;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Protected and marked bindable so the subclass setter can store the value and raise a change
     * for it; it stays null until something assigns it.
     */
    @Bindable
    protected org.sollador.android.model.response.content.Content content;

    protected ContentItemBinding11(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnNextMovie
        , androidx.appcompat.widget.AppCompatButton btnTrailer
        , androidx.appcompat.widget.AppCompatImageView imageIcon
        , android.widget.FrameLayout imgPlay
        , android.view.View lytRoot
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar pbNextMovie
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        // Hands the binding component, root view and count of observed local fields to
        // ViewDataBinding before any view field is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextMovie = btnNextMovie;
        this.btnTrailer = btnTrailer;
        this.imageIcon = imageIcon;
        this.imgPlay = imgPlay;
        this.lytRoot = lytRoot;
        this.rootLayout = rootLayout;
        this.pbNextMovie = pbNextMovie;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setContent(@Nullable org.sollador.android.model.response.content.Content content);

    /**
     * Returns the field directly, so it yields null while nothing has been stored.
     */
    @Nullable
    public org.sollador.android.model.response.content.Content getContent() {
        return content;
    }
}
