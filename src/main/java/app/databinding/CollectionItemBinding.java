/*
 * Binds a titled card layout (an image, a CardView, a title TextView and a view inside a root
 * ConstraintLayout) to one String variable, title. setVariable with id 8, or a direct setTitle
 * call, stores the value, sets dirty bit 0x1, notifies property observers and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock. When the title bit or the
 * full-refresh bit 0x2 is set, it passes title to ImageBindingAdapters.loadImageUrl for the image
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

public class CollectionItemBinding extends TitledCardBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 4 are found by id; slot 0 is the root and slot 1 is the image, which the
		// constructor also reads from the array.
		sViewsWithIds.put(R.id.collection_parent, 2);
		sViewsWithIds.put(R.id.collection_title, 3);
		sViewsWithIds.put(R.id.view7, 4);
	}

	// views
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Stays at -1 (all bits dirty) until the constructor's invalidateAll sets it to 0x2.
	 */
	public long mDirtyFlags = -1L;

	public CollectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public CollectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (CardView) bindings[2]
			, (TextView) bindings[3]
			, (View) bindings[4]
		);
		this.image.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// 0x2 is the full-refresh bit and 0x1 belongs to title, so either one passes the
				// 0x3 test in executeBindings.
				mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// Only id 8 is handled; any other id returns false so the caller knows this binding has no
		// such variable, and a value that is not a String fails the cast.
		if (8 == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setTitle(@Nullable String Title) {
		this.title = Title;
		synchronized(this) {
			// OR keeps any bits already pending, so an earlier invalidateAll is not lost.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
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
		long dirtyFlags = 0;
		// Copying and clearing the flags under the lock means a setTitle that runs during binding
		// leaves its bit set for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			String title = this.title;

		// Example: right after construction the flags are 0x2, 0x2 & 0x3 is nonzero, and the image
		// is loaded even while title is still null.
		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapters.loadImageUrl(this.image, title);
		}
	}
}
