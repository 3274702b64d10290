/*
 * Binds a history row (a root LinearLayoutCompat with a type image, an inner layout, two text
 * views and a view) to one History variable. setVariable with id 30, or setHistory, stores the
 * entry, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings takes and
 * clears the dirty bits. When the history bit or the full-refresh bit 0x2 is set, it writes the
 * entry's title and date into titleText and subtitleText through TextViewBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.elbevan.app.R;

import org.sollador.android.model.response.History;

public class HistoryItemBinding2 extends HistoryItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only slots 3 to 5 come from ids; slots 1 and 2 are the two text views that carry bound
		// expressions, and slot 0 is the root.
		sViewsWithIds.put(R.id.ll1, 3);
		sViewsWithIds.put(R.id.img_type, 4);
		sViewsWithIds.put(R.id.v1, 5);
	}

	// views
	@NonNull
	public final LinearLayoutCompat root;

	/**
	 * Starts at -1 so every bit reads dirty until invalidateAll sets it to 0x2.
	 */
	public long mDirtyFlags = -1L;

	public HistoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	public HistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[4]
			, (LinearLayoutCompat) bindings[3]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[1]
			, (View) bindings[5]
		);
		this.root = (LinearLayoutCompat) bindings[0];
		this.root.setTag(null);
		// The tags on both text views are cleared along with the root's, since these are the views
		// whose text executeBindings sets.
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// Only id 30 is handled; other ids return false, and a value that is not a History fails
		// the cast.
		if (30 == variableId) {
			setHistory((History) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setHistory(@Nullable History History) {
		this.mHistory = History;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(30);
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
		// The dirty bits are copied and cleared under the lock so that a setHistory during binding
		// queues another pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			String historyDate = null;
			History mHistory = this.mHistory;
			String historyTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {

				// With a null entry both strings stay null, so the two text views are given null
				// text instead of the method throwing.
				if (mHistory != null) {
					// read history.getDate()
					historyDate = mHistory.getDate();
					// read history.title()
					historyTitle = mHistory.title();
				}
		}
		// Example: setHistory sets 0x1, 0x1 & 0x3 is nonzero, and both text views are refreshed in
		// one pass.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, historyTitle);
			TextViewBindingAdapter.setText(this.subtitleText, historyDate);
		}
	}
}
