/*
 * Binds a dialog layout with no bound variables. 35 views are found by id. These include five
 * numbered sets (Ql1 to Ql5), each with an image, a title, a value and a group. There are also two
 * more images, several labels, dividers, a flow helper, a group, and close and ok buttons. The
 * constructor maps 36 slots, passes 35 views to the base class and keeps the root constraint
 * layout. The bind pass only clears the dirty bit, so this class writes nothing to these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class QualityDialogBinding extends QualityDialogBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root comes from this table, in slots 1 to 35. Slot 0 holds the
        // root. The table numbers the ids in its own order, not by suffix: valueQl2 is 12 while
        // valueQl1 is 13.
        sViewsWithIds.put(R.id.cv_root, 1);
        sViewsWithIds.put(R.id.lyt_root, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.img_ql1, 4);
        sViewsWithIds.put(R.id.img_fa, 5);
        sViewsWithIds.put(R.id.img_en, 6);
        sViewsWithIds.put(R.id.img_ql2, 7);
        sViewsWithIds.put(R.id.img_ql3, 8);
        sViewsWithIds.put(R.id.img_ql4, 9);
        sViewsWithIds.put(R.id.img_ql5, 10);
        sViewsWithIds.put(R.id.titleQl1, 11);
        sViewsWithIds.put(R.id.valueQl2, 12);
        sViewsWithIds.put(R.id.valueQl1, 13);
        sViewsWithIds.put(R.id.titleQl2, 14);
        sViewsWithIds.put(R.id.titleQl3, 15);
        sViewsWithIds.put(R.id.valueQl3, 16);
        sViewsWithIds.put(R.id.titleQl4, 17);
        sViewsWithIds.put(R.id.titleQl5, 18);
        sViewsWithIds.put(R.id.valueQl4, 19);
        sViewsWithIds.put(R.id.valueQl5, 20);
        sViewsWithIds.put(R.id.txt_title, 21);
        sViewsWithIds.put(R.id.tv_qualities, 22);
        sViewsWithIds.put(R.id.tv_subtitle, 23);
        sViewsWithIds.put(R.id.textView6, 24);
        sViewsWithIds.put(R.id.textView10, 25);
        sViewsWithIds.put(R.id.divider7, 26);
        sViewsWithIds.put(R.id.divider5, 27);
        sViewsWithIds.put(R.id.flow, 28);
        sViewsWithIds.put(R.id.g_sub, 29);
        sViewsWithIds.put(R.id.grQl1, 30);
        sViewsWithIds.put(R.id.grQl2, 31);
        sViewsWithIds.put(R.id.grQl3, 32);
        sViewsWithIds.put(R.id.grQl4, 33);
        sViewsWithIds.put(R.id.grQl5, 34);
        sViewsWithIds.put(R.id.btn_ok, 35);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public QualityDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots covers the root at 0 and the 35 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public QualityDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which differs from slot order. For
        // example, the close button is slot 3 and the ok button slot 35, yet they are passed first
        // and second. The titles come from slots 11, 14, 15, 17, 18 and the values from 13, 12,
        // 16, 19, 20. Swapping two same-typed indices compiles and binds the wrong view, so check
        // each index against the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1, the only flag, makes hasPendingBindings true until the next pass.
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
        // Any variable id is accepted and reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, with no view updates.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
