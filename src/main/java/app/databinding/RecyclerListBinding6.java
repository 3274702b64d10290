package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the related section of the content details (layout_content_details_related); the concrete binding finds the views and fills them in.
 */
public abstract class RecyclerListBinding6 extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;

    protected RecyclerListBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout
        , androidx.recyclerview.widget.RecyclerView rvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.rvResult = rvResult;
    }
}
