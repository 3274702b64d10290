/*
 * Binds a layout made of a root ConstraintLayout and one BottomNavigationView, with no bound
 * variables. mapBindings collects the views into an array by index: index 0 is the root and index
 * 1 is the view whose id is mapped in sViewsWithIds. The constructor passes the views up to
 * BottomNavBinding and then calls invalidateAll, which marks the binding dirty and requests a
 * rebind. No expressions exist, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.elbevan.app.R;

public class BottomNavBinding2 extends BottomNavBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the bindings array; the count 2 passed to mapBindings
		// must exceed the highest slot used here, which is 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bottom_nav_view, 1);
	}

	// views
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
	 * the single bit 0x1.
	 */
	public long mDirtyFlags = -1L;

	public BottomNavBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	public BottomNavBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (BottomNavigationView) bindings[1]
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

	/**
	 * There are no variables, so every id is reported as set and nothing is stored.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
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
		synchronized(this) {
			// Clearing the flag under the same lock that hasPendingBindings reads makes it return
			// false from now until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}
}
