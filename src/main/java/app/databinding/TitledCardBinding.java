/*
 * Holds the views of a card with an image, a title text and one more view, plus a bindable title
 * string. The subclass constructor passes each view once and implements setTitle, while getTitle
 * reads the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a collection card (item_content_collection); the concrete binding finds the views and fills them in.
 */
public abstract class TitledCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.cardview.widget.CardView collectionParent;
    @NonNull
    public final android.widget.TextView collectionTitle;
    @NonNull
    public final android.view.View view7;

    /**
     * Protected so that the subclass setter can store the value that getTitle returns; it stays
     * null until set.
     */
    @Bindable
    protected String title;

    protected TitledCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.cardview.widget.CardView collectionParent
        , android.widget.TextView collectionTitle
        , android.view.View view7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.collectionParent = collectionParent;
        this.collectionTitle = collectionTitle;
        this.view7 = view7;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }
}
