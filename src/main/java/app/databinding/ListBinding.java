package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the trailers section of the content details (layout_content_details_trailer); the concrete binding finds the views and fills them in.
 */
public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvResult = rvResult;
    }
}
