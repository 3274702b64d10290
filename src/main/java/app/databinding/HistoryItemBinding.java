/*
 * Abstract binding base for a history row, holding five views and a bindable `History` item. No
 * setter is declared here, so only subclasses write `mHistory`. `getHistory` returns its current
 * value, which is null until a subclass sets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.History;

public abstract class HistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Written only by subclasses, since no setter is declared in this class.
     */
    @Bindable
    protected History mHistory;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final View dividerView;

    public HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , LinearLayoutCompat container
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * Returns null until a subclass has stored an item.
     */
    public History getHistory() {
        return mHistory;
    }
}
