/*
 * Exposes a category row's single name text view and a bindable CategoryListItem. The accessor
 * pair is named setItem/getItem while the backing field is named category. getItem returns that
 * field directly, and null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a category row (item_list_category); the concrete binding finds the views and fills them in.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;

    @Bindable
    protected org.sollador.android.model.response.CategoryListItem category;

    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    /**
     * An implementation must write the category field for getItem to see the value, since the
     * getter reads nothing else.
     */
    public abstract void setItem(@Nullable org.sollador.android.model.response.CategoryListItem item);

    @Nullable
    public org.sollador.android.model.response.CategoryListItem getItem() {
        return category;
    }
}
