/*
 * Binds a subtitle row (a root LinearLayout, a check icon and a TextView) to one Subtitle
 * variable. setVariable with id 30, or setSubtitle, stores the value, sets dirty bit 0x1, notifies
 * observers and requests a rebind. executeBindings takes and clears the dirty bits. When the
 * subtitle bit or the full-refresh bit 0x2 is set, it writes the subtitle's name into the text
 * view and shows the icon only when the subtitle is selected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.sollador.android.player.model.Subtitle;

public class SubtitleItemBinding2 extends SubtitleItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// No view is looked up by id; all three are reached by slot index, with slot 0 the root
		// container, slot 1 the icon and slot 2 the text view.
		sViewsWithIds = null;
	}

	// views
	@NonNull
	public final AppCompatImageView icon;

	/**
	 * Starts at -1 so every bit reads dirty until invalidateAll sets it to 0x2.
	 */
	public long mDirtyFlags = -1L;

	public SubtitleItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	public SubtitleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[0]
			, (AppCompatTextView) bindings[2]
		);
		this.container.setTag(null);
		// The icon is kept in this class rather than in SubtitleItemBinding, and it is read from
		// slot 1 after the parent constructor has taken slots 0 and 2.
		this.icon = (AppCompatImageView) bindings[1];
		this.icon.setTag(null);
		this.textView.setTag(null);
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
		// Only id 30 is handled; other ids return false, and a value that is not a Subtitle fails
		// the cast.
		if (30 == variableId) {
			setSubtitle((Subtitle) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setSubtitle(@Nullable Subtitle Subtitle) {
		this.mSubtitle = Subtitle;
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
		long dirtyFlags = 0;
		// The bits are copied and cleared under the lock, so a setSubtitle during binding leaves
		// its bit set for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			boolean subtitleIsSelected = false;
			String subtitleName = null;
			Subtitle mSubtitle = this.mSubtitle;
			// Defaults to 0 but is always reassigned inside the dirty check before it is applied.
			int subtitleIsSelectedViewVISIBLEViewGONE = 0;

		if ((dirtyFlags & 0x3L) != 0) {

				// With a null subtitle the name stays null and subtitleIsSelected stays false, so
				// the row shows no text and the icon is hidden.
				if (mSubtitle != null) {
					// read subtitle.getName() and subtitle.isSelected()
					subtitleName = mSubtitle.getName();
					subtitleIsSelected = mSubtitle.isSelected();
				}
			if((dirtyFlags & 0x3L) != 0) {
				if(subtitleIsSelected) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
					// read subtitle.isSelected() ? View.VISIBLE : View.GONE
					subtitleIsSelectedViewVISIBLEViewGONE = ((subtitleIsSelected) ? (View.VISIBLE) : (View.GONE));
		}
		// Same mask as above, so the computed visibility and name are always applied in the pass
		// that computed them.
		if ((dirtyFlags & 0x3L) != 0) {
			this.icon.setVisibility(subtitleIsSelectedViewVISIBLEViewGONE);
			TextViewBindingAdapter.setText(this.textView, subtitleName);
		}
	}
}
