/*
 * Holds the views of a list screen and one bindable title. The views are a back icon, a container,
 * a progress bar, a recycler view and an empty-state text. The constructor stores each view once
 * in a final field. The title has a getter here and an abstract setter that subclasses supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * getTitle returns this field as stored; it stays null until a subclass setter assigns it.
     */
    @Bindable
    protected String mTitle;

    public ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
