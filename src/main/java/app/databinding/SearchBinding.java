/*
 * Holds a screen's container and view flipper, two nested bindings for included layouts, and two
 * bindable values: a loading flag and a query string. The subclass implements the setters, which
 * store the value and decide how the layout is refreshed. The getters here return the stored
 * value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {

    /**
     * searchBar and errorView are binding objects rather than views, so their own views are
     * reached through their fields.
     */
    @NonNull
    public final app.databinding.LoginActivityBinding searchBar;
    @NonNull
    public final app.databinding.FabLayoutBinding errorView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ViewFlipper viewFlipper;
    /**
     * loading reads false and query reads null until the subclass's setLoading and setQuery store
     * values.
     */
    @Bindable
    protected boolean loading;
    @Bindable
    protected String query;

    /**
     * searchBar and errorView come before the plain views, so subclasses must pass the two nested
     * bindings first.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.LoginActivityBinding searchBar
        , app.databinding.FabLayoutBinding errorView
        , android.widget.FrameLayout container
        , android.widget.ViewFlipper viewFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar;
        this.errorView = errorView;
        this.container = container;
        this.viewFlipper = viewFlipper;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setQuery(@Nullable String query);

    @Nullable
    public String getQuery() {
        return query;
    }

    public boolean getLoading() {
        return loading;
    }
}
