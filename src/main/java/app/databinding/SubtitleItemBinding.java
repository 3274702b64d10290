/*
 * Abstract binding base for a subtitle row, holding a container, a text view and a bindable
 * `Subtitle` that only subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.player.model.Subtitle;

public abstract class SubtitleItemBinding extends ViewDataBinding {
    @Bindable
    protected Subtitle mSubtitle;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView textView;

    public SubtitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    /**
     * Returns null until a subclass stores a subtitle.
     */
    public Subtitle getSubtitle() {
        return mSubtitle;
    }
}
