/*
 * Abstract binding base for a content card. It holds five views passed in by a subclass and a
 * bindable `Content` item. Subclasses implement `setContent` to store the item and refresh the
 * views. `getContent` returns the last stored item, or null before any is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.Content;

public abstract class ContentItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected Content mContent;
    @NonNull
    public final TextView subtitleView;

    public ContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , AppCompatImageView imageView
        , ConstraintLayout constraintLayout
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Accepts null; implementations decide how the views show a missing item.
     */
    public abstract void setContent(@Nullable Content content);

    @Nullable
    public Content getContent() {
        return mContent;
    }
}
