/*
 * Exposes a category row's title view and a bindable CategoryListItem kept in mCategory. The
 * constructor stores the view. setCategory is abstract, and getCategory returns mCategory
 * unchanged, or null before a subclass writes it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a category row (item_list_category_stroke); the concrete binding finds the views and fills them in.
 */
public abstract class CategoryItemBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected org.sollador.android.model.response.CategoryListItem mCategory;

    protected CategoryItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setCategory(@Nullable org.sollador.android.model.response.CategoryListItem category);

    @Nullable
    public org.sollador.android.model.response.CategoryListItem getCategory() {
        return mCategory;
    }
}
