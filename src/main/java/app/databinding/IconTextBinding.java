/*
 * Abstract binding base for a row with a start icon, an end icon, a title and a subtitle; it only
 * stores the four views a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final AppCompatImageView iconEnd;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconStart
        , AppCompatImageView iconEnd
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
    ) {
        // The fields are final, so the views must already be found before this constructor runs
        // and cannot be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
