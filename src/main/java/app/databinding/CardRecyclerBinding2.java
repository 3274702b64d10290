/*
 * Holds typed references to a card layout's views: a card, a linear container, a recycler list and
 * a title text. It declares no bound variables, so it only stores the views that subclasses find
 * in the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardRecyclerBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Each argument is stored in the field of the same name, and the fields are final, so the
     * views are fixed for the binding's life.
     */
    public CardRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
