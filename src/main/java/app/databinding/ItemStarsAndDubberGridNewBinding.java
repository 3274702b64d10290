package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a cast cell (item_stars_and_dubber_grid_new); the concrete binding finds the views and fills them in.
 */
public abstract class ItemStarsAndDubberGridNewBinding extends ViewDataBinding {
    @Bindable
    protected org.sollador.android.model.response.content.StartListItem mVm;

    protected ItemStarsAndDubberGridNewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable org.sollador.android.model.response.content.StartListItem vm);

    @Nullable
    public org.sollador.android.model.response.content.StartListItem getVm() {
        return mVm;
    }
}
