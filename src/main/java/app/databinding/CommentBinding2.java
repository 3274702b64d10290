/*
 * Holds references to the fourteen views of a comment screen. These are a toolbar with back,
 * search and title views; a comment list with a horizontal progress bar; and a comment entry area
 * with a template list, send and reply-user texts, an edit field and a profile image. It has no
 * binding variables or expressions. Its dirty flag only records that a first pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentBinding2 extends CommentBaseBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each id maps a view to its slot in the bindings array; slot 0 holds the root layout and
        // is not listed here.
        viewIds.put(ir.elbevan.app.R.id.toolbar, 1);
        viewIds.put(ir.elbevan.app.R.id.ic_back, 2);
        viewIds.put(ir.elbevan.app.R.id.ib_search, 3);
        viewIds.put(ir.elbevan.app.R.id.txt_title, 4);
        viewIds.put(ir.elbevan.app.R.id.rv_comments, 5);
        viewIds.put(ir.elbevan.app.R.id.pb_horizontal, 6);
        viewIds.put(ir.elbevan.app.R.id.cns_comment_container, 7);
        viewIds.put(ir.elbevan.app.R.id.rv_template, 8);
        viewIds.put(ir.elbevan.app.R.id.cns_comment, 9);
        viewIds.put(ir.elbevan.app.R.id.txt_send, 10);
        viewIds.put(ir.elbevan.app.R.id.txt_reply_user, 11);
        viewIds.put(ir.elbevan.app.R.id.edt_comment, 12);
        viewIds.put(ir.elbevan.app.R.id.ic_profile, 13);
    }

    /**
     * Starts at -1, so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x1.
     */
    public long dirtyFlags = -1;
    public CommentBinding2 (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: one slot for the root plus the thirteen ids above.
        // It must cover the highest index used in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    public CommentBinding2 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters, not slot order, so
        // reordering either side assigns views to the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root's tag is cleared here; setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; hasPendingBindings reports
                // true until executeBindings zeroes it.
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
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so clearing the flag under the lock is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
