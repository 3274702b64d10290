/*
 * Declares the views of an award category chip, a container and a title text, plus the bindable
 * RewardType item that the subclass writes into the title. setItem is abstract so the subclass can
 * set its own dirty flags, and getItem returns the stored value, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of an award category chip (item_award_category); the concrete binding finds the views and fills them in.
 */
public abstract class RewardCategoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected org.sollador.android.model.response.RewardType mItem;

    protected RewardCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable org.sollador.android.model.response.RewardType item);

    @Nullable
    public org.sollador.android.model.response.RewardType getItem() {
        return mItem;
    }
}
