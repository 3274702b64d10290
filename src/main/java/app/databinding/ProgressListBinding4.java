/*
 * Abstract holder for a list layout made of a progress bar, a recycler view and a text view, with
 * no bindable variables. A subclass supplies the three views, which are stored in final fields for
 * callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding4 extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
	public ProgressListBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , TextView emptyText
        ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
