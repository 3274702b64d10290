/*
 * Keeps final references to a list screen with a toolbar, with no bindable variables. These are a
 * back icon, a logo, a nested ButtonBarBinding used as emptyState, the root layout, a progress
 * bar, a recycler view, the toolbar and a title. The constructor passes the root and field count
 * to ViewDataBinding and stores each reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding5 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    @NonNull
    public final android.widget.ImageView logo;
    /**
     * emptyState is a binding object for an included layout, so its views are reached through its
     * own fields.
     */
    @NonNull
    public final app.databinding.ButtonBarBinding emptyState;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Both root and _root are passed in. The former is stored as a typed ConstraintLayout field,
     * while the latter goes to ViewDataBinding.
     */
    public ToolbarListBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , android.widget.ImageView logo
        , app.databinding.ButtonBarBinding emptyState
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.logo = logo;
        this.emptyState = emptyState;
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
