package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the first page slider header (item_first_page_slider_header); the concrete binding finds the views and fills them in.
 */
public abstract class ImageListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView amDiscount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContents;

    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView amDiscount
        , androidx.recyclerview.widget.RecyclerView rvContents
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amDiscount = amDiscount;
        this.rvContents = rvContents;
    }
}
