/*
 * Keeps fixed references to a nested header binding, a container layout, a recycler list and a
 * title view. All of them are handed in by the subclass constructor and stored in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final IconTextBinding2 includedHeader;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    public ContentListBinding(Object bindingComponent, View root, int localFieldCount
            , IconTextBinding2 includedHeader
            , LinearLayout container
            , RecyclerView list
            , TextView title
    ) {
        // The base setup must finish before the final view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        this.container = container;
        this.list = list;
        this.title = title;
    }
}
