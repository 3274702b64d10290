/*
 * Binds a lottery code list screen with a title, back button, code list, scroll-up button and
 * paging progress bar, and no data variables. The views are located once and handed to the base
 * class, and each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class LotteryCodesBinding extends FabListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // No includes; the listed views sit at indices 1 to 5 and index 0 holds the root, giving
        // the 6-slot array below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(
                R.id.txt_title,
                1);
        viewIdMap.put(
                R.id.img_back,
                2);
        viewIdMap.put(
                R.id.rv_lottery_code,
                3);
        viewIdMap.put(
                R.id.fab_scroll_up,
                4);
        viewIdMap.put(
                R.id.pagination_progressbar,
                5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll narrows it to 0x1 and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public LotteryCodesBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(
                bindingComponent, root, mapBindings(
                        bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public LotteryCodesBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // 0 observed local fields, so no change can reach onFieldChange from this layout.
        super(
                bindingComponent, root, 0,
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4],
                (android.widget.ImageButton) bindings[2],
                (android.widget.ProgressBar) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[1]);
        // The base constructor takes no root view, so the root is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 only makes hasPendingBindings report true until the next pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; the pass clears the flag under the lock hasPendingBindings reads, so it
        // then reports false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
