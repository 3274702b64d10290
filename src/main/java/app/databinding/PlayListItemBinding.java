/*
 * Binds one play-list row. The details-count text and landscape image come from id indices 1 and
 * 2. Index 3 is a TextView found through its binding tag, and it shows the play list's title.
 * setPlayList, or setVariable with id 24, stores the item, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings rewrites the title when either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

/**
 * Binding for item_all_play_list.
 */
public class PlayListItemBinding extends PlayListItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_count_text, 1);
        sViewsWithIds.put(R.id.landscape_image, 2);
    }


    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public PlayListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Once mapBindings has located the view, its tag is no longer needed and is cleared.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the refresh-everything bit. It is kept apart from 0x1 so that both a full
            // refresh and a new play list reach the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. The cast throws ClassCastException if a value under id 24 is
        // not a PlayListItem.
        if (24 == variableId) {
            setPlayList((org.sollador.android.model.response.playList.PlayListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayList(@Nullable org.sollador.android.model.response.playList.PlayListItem playList) {
        this.mPlayList = playList;
        synchronized (this) {
            // ORing keeps any pending 0x2. For example, right after construction the flags go from
            // 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // The same id 24 that setVariable accepts is announced to property listeners before the
        // rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction followed by setPlayList leaves 0x3, and 0x3 & 0x3 is non-zero, so
        // the title is written. A null play list writes null text rather than keeping the old
        // title.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mPlayList == null ? null : mPlayList.getTitle());
        }
    }
}
