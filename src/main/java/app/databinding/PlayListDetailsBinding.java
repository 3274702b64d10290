/*
 * Binds the play-list details layout. Thirteen view ids fill array indices 1 to 13. Those views,
 * plus the root at index 0, are passed to ToolbarRecyclerBinding3's constructor. The class
 * declares no variables and no observed fields, so setVariable and onFieldChange both return
 * false. The dirty flags only record that invalidateAll requested a rebind, until executeBindings
 * clears them.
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
 * Binding for fragment_play_list_details.
 */
public class PlayListDetailsBinding extends ToolbarRecyclerBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices follow the order of this table, not the order of the superclass parameters, so
        // the constructor below has to reorder them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.image_one, 3);
        sViewsWithIds.put(R.id.image_two, 4);
        sViewsWithIds.put(R.id.image_three, 5);
        sViewsWithIds.put(R.id.image_four, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.text_one, 10);
        sViewsWithIds.put(R.id.text_two, 11);
        sViewsWithIds.put(R.id.text_three, 12);
        sViewsWithIds.put(R.id.text_four, 13);
    }


    private long mDirtyFlags = -1L;

    public PlayListDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold index 0 for the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PlayListDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, which mapBindings fills, cast to ConstraintLayout. It comes after
        // index 6 because the arguments follow the superclass parameter order. image_three is cast
        // to AppCompatImageView while the other three images are plain ImageView. If any of these
        // views changes class in the layout, its cast throws.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists in this class, so assigning it rather than ORing loses nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables here, so every id is refused. A false return tells the
        // caller that the value was not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock makes hasPendingBindings return false until the next
        // invalidateAll. No view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
