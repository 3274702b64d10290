/*
 * Binds a followed-content item layout (an image, a badge and two text views in a root
 * ConstraintLayout) to one FollowedContent variable. setVariable with id 3, or a direct setContent
 * call, stores the item, sets dirty bit 0x1, notifies observers and requests a rebind.
 * executeBindings takes and clears the dirty bits. On the content bit or the full-refresh bit 0x2,
 * it reads the item's landscape image and passes it to ImageBindingAdapters.loadImageUrl for the
 * main image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.feed.FollowedContent;

public class FollowedItemBinding extends FollowedContentItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_badge, 2);
		sViewsWithIds.put(R.id.txt_title, 3);
		sViewsWithIds.put(R.id.txt_desc, 4);
	}

	// views
	@NonNull
	public final ConstraintLayout root;

	public long mDirtyFlags = -1L;

	public FollowedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public FollowedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The text views are passed as slot 4, then slot 3, to match the parameter order of
		// FollowedContentItemBinding rather than slot order.
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (ImageView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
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
				// 0x2 is the full-refresh bit and 0x1 is content, so either one passes the 0x3
				// mask in executeBindings.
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
		// Only id 3 is handled; other ids return false, and a value that is not a FollowedContent
		// fails the cast.
		if (3 == variableId) {
			setContent((FollowedContent) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setContent(@Nullable FollowedContent FollowedContent) {
		this.content = FollowedContent;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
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
		// The copy and reset happen under the lock, so a setContent that runs mid-bind leaves its
		// bit set for the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			// Holds the image URL; it stays null when content is null, so the loader receives null
			// rather than throwing.
			String String = null;
			FollowedContent content = this.content;

		if ((dirtyFlags & 0x3L) != 0) {

					// read content.getLandscapeImage()
					String = content != null ? content.getLandscapeImage() : null;
		}
		// Uses the same mask as the read above, so the URL is computed and applied together: after
		// construction (flags 0x2) the loader runs once even with no content.
		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapters.loadImageUrl(this.image, String);
		}
	}
}
