/*
 * Abstract binding that exposes the single RecyclerView of its layout, passing the root and local
 * field count to ViewDataBinding before keeping the view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerContainerBinding extends ViewDataBinding  {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     *
     * @param bindingComponent the binding component
     */
    public RecyclerContainerBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
