/*
 * Maps ten views found by id, plus the root in slot 0, into an eleven-slot array and passes them
 * to the superclass in its parameter order. The views are five text items, a Flow helper, two logo
 * images, a progress bar and a version text. No variables exist, so the dirty flag only records
 * the first pass and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class NavDrawerBinding extends NavDrawerBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Every view except the root is found by id, in slots 1 to 10. Slot 0 is the root
     * ConstraintLayout, which is the only view whose tag this class clears.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.txt_nav_provincial, 1);
        viewsWithIds.put(R.id.txt_nav_sport, 2);
        viewsWithIds.put(R.id.txt_nav_gap_kids, 3);
        viewsWithIds.put(R.id.txt_nav_series, 4);
        viewsWithIds.put(R.id.txt_nav_movies, 5);
        viewsWithIds.put(R.id.flow2, 6);
        viewsWithIds.put(R.id.img_logo_circle, 7);
        viewsWithIds.put(R.id.img_logo, 8);
        viewsWithIds.put(R.id.pb_splash, 9);
        viewsWithIds.put(R.id.txt_version, 10);
    }

    public long dirtyFlags = -1L;
    public NavDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10, which holds the version text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    public NavDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order. For example,
        // bindings[6], the Flow, comes first.
        super(bindingComponent, root, 0
            , (Flow) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because this binding declares no variables.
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
        // No variable id is matched, yet true is returned for every id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag so that hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
