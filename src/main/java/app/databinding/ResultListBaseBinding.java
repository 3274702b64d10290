/*
 * Exposes the views of the payment history screen: a back button, a nested binding for an included
 * error layout, the root ConstraintLayout, a progress bar, a RecyclerView, a toolbar and its title
 * text. The constructor only stores what the subclass finds and passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the payment history screen (fragment_payment_history); the concrete binding finds the views and fills them in.
 */
public abstract class ResultListBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    /**
     * This is the binding of an included layout, not a view, so its views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final ButtonBarBinding errorLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtAppbarTitle;

    protected ResultListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton
        , ButtonBarBinding errorLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView txtAppbarTitle
    ) {
        // The base class is initialised first, and then each argument goes into the field of the
        // same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.errorLayout = errorLayout;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtAppbarTitle = txtAppbarTitle;
    }
}
