/*
 * Defines an abstract binding for one quality choice shown as a radio button. It holds the button
 * and a bindable Quality field that getQuality returns, null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.player.model.Quality;

public abstract class QualityOptionBinding extends ViewDataBinding {
    @Bindable

    protected Quality quality;
    @NonNull

    public final AppCompatRadioButton radioButton;

    public QualityOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton appCompatRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = appCompatRadioButton;
    }

    public Quality getQuality() {
        return quality;
    }
}
