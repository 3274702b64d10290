/*
 * Exposes a category cell's image, title and root LinearLayout, plus a bindable CategoryListItem.
 * The protected constructor stores the three views once. setCategory is left to a subclass.
 * getCategory returns the protected category field as it stands, which is null until something
 * assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a category grid cell (item_list_category_stroke_new); the concrete binding finds the views and fills them in.
 */
public abstract class CategoryItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @Bindable
    protected org.sollador.android.model.response.CategoryListItem category;

    /**
     * The three view parameters all have different types, so passing them in the wrong order fails
     * to compile rather than silently mis-wiring fields.
     */
    protected CategoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.LinearLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setCategory(@Nullable org.sollador.android.model.response.CategoryListItem category);

    @Nullable
    public org.sollador.android.model.response.CategoryListItem getCategory() {
        return category;
    }
}
