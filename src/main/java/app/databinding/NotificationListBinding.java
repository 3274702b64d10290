/*
 * Finds the views of a toolbar-and-list layout (toolbar, back and search buttons, title, a
 * RecyclerView, a horizontal progress bar, and an empty-list image and text). It hands those eight
 * to the superclass and keeps the root ConstraintLayout in its own field. No variable is bound, so
 * the flags only track the first pass and executeBindings just resets them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.elbevan.app.R;

public class NotificationListBinding extends ToolbarListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 8 are found by these ids. Slot 0 is the root, which is why the constructor reads
     * it separately into rootLayout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.ic_back, 2);
        viewsWithIds.put(R.id.ib_search, 3);
        viewsWithIds.put(R.id.txt_title, 4);
        viewsWithIds.put(R.id.rv_notification, 5);
        viewsWithIds.put(R.id.pb_horizontal, 6);
        viewsWithIds.put(R.id.iv_empty_list, 7);
        viewsWithIds.put(R.id.tv_empty_list, 8);
    }
    /**
     * Kept here rather than in the superclass, so only this class exposes the root as a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;
    public NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order. bindings[3], the
        // search button, comes first and the title, bindings[4], comes last.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, since there is no variable whose change could raise
                // another.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No id is handled, yet the method returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and it lets hasPendingBindings report false
            // afterwards.
            dirtyFlags = 0;
        }
    }
}
