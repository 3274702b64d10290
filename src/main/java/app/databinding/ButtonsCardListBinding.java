/*
 * Holds the views of a bottom sheet made of a card, a title, a RecyclerView, two separators and
 * two buttons, with no bindable variables. A subclass finds the seven views and passes them to the
 * protected constructor. The constructor stores each one in a public final field for screen code
 * to use directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the play-list bottom sheet (fragment_bottom_sheet_play_list); the concrete binding finds the views and fills them in.
 */
public abstract class ButtonsCardListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.view.View separatorBottom;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Two MaterialButton parameters sit side by side, and so do two plain View parameters. A
     * caller that swaps primaryButton with secondaryButton, or separator with separatorBottom,
     * still compiles but binds the wrong views.
     */
    protected ButtonsCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.google.android.material.card.MaterialCardView card
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View separator
        , android.view.View separatorBottom
        , android.widget.TextView txtTitle
    ) {
        // Must run first, as Java requires. It forwards _localFieldCount so ViewDataBinding can
        // size its observed-field table before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.separatorBottom = separatorBottom;
        this.txtTitle = txtTitle;
    }
}
