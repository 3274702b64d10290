/*
 * Holds the views of a screen with a toolbar and its title text, a tab layout, a recycler list and
 * a flexbox container. Each view is received once from the subclass constructor and kept in a
 * final public field for callers to use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the leader board screen (fragment_leader_board); the concrete binding finds the views and fills them in.
 */
public abstract class TabbedListBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtAppbarTitle;

    /**
     * Subclasses pass the mapped views in this parameter order, and the local field count is
     * handed unchanged to ViewDataBinding.
     */
    protected TabbedListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.flexbox.FlexboxLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView txtAppbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtAppbarTitle = txtAppbarTitle;
    }
}
