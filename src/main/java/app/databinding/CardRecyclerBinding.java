/*
 * Stores the seven views of a stroked spinner layout: a card, a Group, an arrow, an icon, a
 * RecyclerView, a title and a divider. No bindable variable is declared, so callers drive the
 * spinner by working on these view fields directly. The protected constructor assigns each field
 * once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the stroked spinner (layout_spinner_stroke); the concrete binding finds the views and fills them in.
 */
public abstract class CardRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Visibility set on this Group applies to every view the layout lists inside it. Those views
     * can be shown or hidden through one call on this field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupView;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View viewDivider;

    /**
     * ivArrow and iconView are both ImageView and adjacent, so passing them in swapped order
     * compiles but points each field at the other image.
     */
    protected CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.Group groupView
        , android.widget.ImageView ivArrow
        , android.widget.ImageView iconView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.groupView = groupView;
        this.ivArrow = ivArrow;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.viewDivider = viewDivider;
    }
}
