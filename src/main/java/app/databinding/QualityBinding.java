package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a quality row (exo_item_quality_new); the concrete binding finds the views and fills them in.
 */
public abstract class QualityBinding extends ViewDataBinding {
    @Bindable
    protected org.sollador.android.player.model.Quality quality;

    protected QualityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuality(@Nullable org.sollador.android.player.model.Quality quality);

    @Nullable
    public org.sollador.android.player.model.Quality getQuality() {
        return quality;
    }
}
