/*
 * Abstract base for a list screen, holding a progress bar, a RecyclerView and a bindable Boolean
 * refreshing flag that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {

	@NonNull
	public final ProgressBar progress;
		@NonNull
		public final RecyclerView list;
	// variables
	@Bindable
	protected Boolean refreshing;

	public LoadingListBinding(Object bindingComponent, View root, int localFieldCount
		, ProgressBar progress
		, RecyclerView list
	) {
		super(bindingComponent, root, localFieldCount);
		this.progress = progress;
		this.list = list;
	}

    /**
     * Returns the boxed value as stored, so it is null until a subclass assigns it; callers
     * unboxing it must handle that case.
     */
    public Boolean getRefreshing() {
        return refreshing;
    }
}
