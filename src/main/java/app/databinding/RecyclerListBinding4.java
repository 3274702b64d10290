package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the collection section of the content details (layout_content_details_collection); the concrete binding finds the views and fills them in.
 */
public abstract class RecyclerListBinding4 extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;

    protected RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView rvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rvResult = rvResult;
    }
}
