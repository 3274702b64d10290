/*
 * Defines an abstract binding for a card layout that shows a Content item. Subclasses implement
 * setContent to store the value and update the views, and getContent reads it back. The card,
 * frame container and image views are fixed at construction and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.Content;

public abstract class ContentCardBinding extends ViewDataBinding {
    /**
     * Bindable so property changes can refer to it; null until setContent assigns it.
     */
    @Bindable

    protected Content content;
    @NonNull

    public final CardView cardView;
    @NonNull

    public final FrameLayout container;
    @NonNull

    public final ImageView imageView;

    public abstract void setContent(@Nullable Content content);

    public ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView imageView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = frameLayout;
        this.imageView = imageView;
        this.cardView = cardView;
    }

    @Nullable
    public Content getContent() {
        return content;
    }
}
