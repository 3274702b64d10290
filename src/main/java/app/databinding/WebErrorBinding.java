/*
 * Binds a web page layout (a root ConstraintLayout with a WebView, a back image and an error
 * TextView) that has no bound variables. mapBindings fills slots 1 to 3 from the ids in
 * sViewsWithIds and slot 0 with the root. The constructor passes the views to WebPageBinding and
 * marks the binding dirty. executeBindings has no expressions and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class WebErrorBinding extends WebPageBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.webView, 1);
		sViewsWithIds.put(R.id.iv_back, 2);
		sViewsWithIds.put(R.id.tv_error, 3);
	}

	// views
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Starts at -1 so every bit reads dirty until invalidateAll sets it to 0x1.
	 */
	public long mDirtyFlags = -1L;

	public WebErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public WebErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The views go in WebPageBinding's parameter order (back, error text, WebView), that is
		// slots 2, 3 and then 1.
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[2]
			, (TextView) bindings[3]
			, (WebView) bindings[1]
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
		// Resetting the flag is the whole rebind, after which hasPendingBindings returns false.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
