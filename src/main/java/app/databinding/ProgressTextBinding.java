/*
 * Binds a progress layout, a root LinearLayout with a progress bar and a description TextView,
 * that has no bound variables. mapBindings fills slots 1 and 2 from the ids in sViewsWithIds and
 * slot 0 with the root. The constructor passes the two views to LoadingBinding and marks the
 * binding dirty. executeBindings has nothing to compute and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class ProgressTextBinding extends LoadingBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.pb_progress, 1);
		sViewsWithIds.put(R.id.tv_description, 2);
	}

	// views
	@NonNull
	public final LinearLayout root;

	/**
	 * Starts at -1 so every bit reads dirty until invalidateAll sets it to 0x1.
	 */
	public long mDirtyFlags = -1L;

	public ProgressTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	public ProgressTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ProgressBar) bindings[1]
			, (TextView) bindings[2]
		);
		this.root = (LinearLayout) bindings[0];
		// The root's tag is cleared once mapBindings has already located it.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// There are no variables, so every id is reported as set and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				break;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Resetting the flag is the whole rebind, after which hasPendingBindings returns false.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
