/*
 * Binds a row of the play-list details list. Ids remove_button and thumbnail fill indices 1 and 2,
 * and index 3 is a TextView found through its binding tag. setPlayListDetails, or setVariable with
 * id 25, stores the details in mPlayListDetails, sets bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2. executeBindings writes getContentTitle into the index 3 text when either bit is
 * pending.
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
 * Binding for item_play_list_details.
 */
public class PlayListItemBinding4 extends BasePlayListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove_button, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
    }


    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public PlayListItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayListItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // remove_button is cast only to View, so any view class fits it. thumbnail must be an
        // ImageView or the cast throws.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // The tag used by mapBindings to find this view is cleared once the view is stored.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, separate from the 0x1 set by setPlayListDetails.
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
        // This row accepts only id 25. Other ids return false, and a value under 25 that is not
        // PlayListDetails makes the cast throw.
        if (25 == variableId) {
            setPlayListDetails((org.sollador.android.model.response.playList.PlayListDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayListDetails(@Nullable org.sollador.android.model.response.playList.PlayListDetails playListDetails) {
        this.mPlayListDetails = playListDetails;
        synchronized (this) {
            // ORing keeps a pending 0x2. For example, after construction the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // The id announced here matches the id setVariable accepts, so listeners and setVariable
        // refer to the same property.
        notifyPropertyChanged(25);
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
        // Example: flags 0x1 & 0x3 = 0x1 is non-zero, so the text is rewritten. Null details give
        // null text, not the previous title.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mPlayListDetails == null ? null : mPlayListDetails.getContentTitle());
        }
    }
}
