/*
 * Binds one comment row: it looks up the row's views by id once, keeps a Comments value and writes
 * two of its strings into the name and replies text views. Setting the value through setVariable
 * or setVm marks a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the object's lock, and copies the texts only when a bit is set. The constructor's
 * invalidateAll call marks a full redraw, so the first pass always fills the views, writing null
 * text if no value was ever set.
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
 * Binding for item_user_comment.
 */
public class CommentItemBinding2 extends CommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which is why the numbers start at 1 and the array size passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.likes_text, 4);
        sViewsWithIds.put(R.id.replies_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.spacer, 7);
    }


    /**
     * Pending-change bits: 0x1 after a new value, 0x2 for a full redraw. The starting -1 only
     * lasts until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the slot numbers above, in the superclass constructor's parameter
        // order; a mismatch fails with ClassCastException or puts a view in the wrong field. The 0
        // means no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
        );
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the generated id of this binding's only variable. Any other id is refused with
        // false, so the caller can tell the value was not applied.
        if (30 == variableId) {
            setVm((org.sollador.android.model.response.Comments) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable org.sollador.android.model.response.Comments vm) {
        this.comments = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setVm racing with this pass
        // leaves its bit for the next pass instead of losing it. Example: after construction (0x2)
        // and one setVm (0x1) the snapshot is 0x3, and 0x3 & 0x3 is nonzero, so both texts are
        // written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 vm, 0x2 full redraw: the comment, and the reply that the caller keeps in email
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, comments != null ? comments.getComment() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repliesText, comments != null ? comments.getEmail() : null);
        }
    }
}
