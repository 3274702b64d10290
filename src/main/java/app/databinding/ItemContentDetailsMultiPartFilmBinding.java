/*
 * Declares the two views of a multi-part film row and a bindable ContentCollection; a concrete
 * subclass finds the views, passes them to the constructor and implements setContent, the public
 * way to change the value getContent returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a multi-part film row of the content details (item_content_details_multi_part_film); the concrete binding finds the views and fills them in.
 */
public abstract class ItemContentDetailsMultiPartFilmBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View layoutRoot;
    @NonNull
    public final android.widget.TextView txtNumber;

    /**
     * Null until the subclass setter stores a value, so callers of getContent must handle null.
     */
    @Bindable
    protected org.sollador.android.model.response.collectionResponse.ContentCollection mContent;

    protected ItemContentDetailsMultiPartFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View layoutRoot
        , android.widget.TextView txtNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.txtNumber = txtNumber;
    }

    public abstract void setContent(@Nullable org.sollador.android.model.response.collectionResponse.ContentCollection content);

    @Nullable
    public org.sollador.android.model.response.collectionResponse.ContentCollection getContent() {
        return mContent;
    }
}
