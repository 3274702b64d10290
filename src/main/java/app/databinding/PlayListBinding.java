/*
 * Concrete binding for a play-list card that declares no variables. It maps seven views, the
 * MaterialCardView root and six views found by id, into the ButtonsCardListBinding parent, then
 * only tracks whether a bind is pending. invalidateAll sets dirty bit 0x1 and requests a rebind,
 * hasPendingBindings reports whether the bit is set, and executeBindings just clears it because no
 * view value depends on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.elbevan.app.R;

public class PlayListBinding extends ButtonsCardListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Slots 1 to 6 are located by id; slot 0 is the card, whose tag the constructor clears.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.rv_play_list, 3);
        sViewsWithIds.put(R.id.separator_bottom, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.btn_create_play_list, 6);
    }

    /**
     * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1;

    public PlayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PlayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 6, the
        // create-play-list button, comes first and the card at slot 0 comes third.
        super(bindingComponent, root, 0, (MaterialButton) bindings[6]
                , (MaterialButton) bindings[5]
                , (MaterialCardView) bindings[0]
                , (RecyclerView) bindings[3]
                , (View) bindings[2]
                , (View) bindings[4]
                , (TextView) bindings[1]);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists, so invalidation is the sole source of pending work.
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
