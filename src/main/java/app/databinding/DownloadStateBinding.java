/*
 * Binds a download-state layout: a root ConstraintLayout holding a progress bar, a state icon and
 * a Lottie animation view, with no bound variables. mapBindings fills slots 1 to 3 from the ids in
 * sViewsWithIds and slot 0 with the root. The constructor hands the three views to
 * LottieLoadingBinding and marks the binding dirty. executeBindings has no expressions to evaluate
 * and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.elbevan.app.R;

public class DownloadStateBinding extends LottieLoadingBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.pb_progress, 1);
		sViewsWithIds.put(R.id.icon_state, 2);
		sViewsWithIds.put(R.id.icon_downloading, 3);
	}

	// views
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Starts at -1 so every bit reads dirty until invalidateAll sets it to 0x1.
	 */
	public long mDirtyFlags = -1L;

	public DownloadStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public DownloadStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The views are passed in the parameter order of LottieLoadingBinding (animation, icon,
		// progress), which is the reverse of their slot order 3, 2, 1.
		super(bindingComponent, root, 0
			, (LottieAnimationView) bindings[3]
			, (ImageView) bindings[2]
			, (ProgressBar) bindings[1]
		);
		this.root = (ConstraintLayout) bindings[0];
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
		// Resetting the flag is all a rebind does here, after which hasPendingBindings returns
		// false.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
