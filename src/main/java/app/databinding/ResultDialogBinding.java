/*
 * Maps a dialog layout of thirteen views into references, with no bound variables. Twelve views
 * are found by id at slots 1 to 12 and passed to the parent's constructor. The root
 * ConstraintLayout at slot 0 is kept in this class's own rootLayout field. After the constructor
 * schedules the first pass, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResultDialogBinding extends app.databinding.ResultBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices cast in the second constructor. For example,
        // btn_receive at slot 9 becomes the first MaterialButton argument, and btn_your_score at
        // slot 2 the second.
        sViewsWithIds.put(ir.elbevan.app.R.id.iv_header, 1);
        sViewsWithIds.put(ir.elbevan.app.R.id.btn_your_score, 2);
        sViewsWithIds.put(ir.elbevan.app.R.id.ib_back, 3);
        sViewsWithIds.put(ir.elbevan.app.R.id.tv_title, 4);
        sViewsWithIds.put(ir.elbevan.app.R.id.cv_details, 5);
        sViewsWithIds.put(ir.elbevan.app.R.id.tv_details, 6);
        sViewsWithIds.put(ir.elbevan.app.R.id.divider2, 7);
        sViewsWithIds.put(ir.elbevan.app.R.id.tv_required, 8);
        sViewsWithIds.put(ir.elbevan.app.R.id.btn_receive, 9);
        sViewsWithIds.put(ir.elbevan.app.R.id.iv_logo, 10);
        sViewsWithIds.put(ir.elbevan.app.R.id.btn_gift, 11);
        sViewsWithIds.put(ir.elbevan.app.R.id.btn_send, 12);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at slot 0 plus the twelve id-mapped views at slots 1 to 12.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ResultDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            );
        // Slot 0 is the root. It is the only view whose tag is reset, since the others are found
        // by id.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
