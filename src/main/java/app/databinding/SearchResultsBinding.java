/*
 * Binds a search results screen with a toolbar, back and search icons, title, result list,
 * more-episodes button and horizontal progress bar, and no data variables. All views, the root
 * included, go to the base class, and each pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class SearchResultsBinding extends ToolbarListBinding7 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // No includes; the listed views sit at indices 1 to 7 and index 0 is the root, for the
        // 8-slot array below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(
                R.id.toolbar,
                1);
        viewIdMap.put(
                R.id.ic_back,
                2);
        viewIdMap.put(
                R.id.iv_search,
                3);
        viewIdMap.put(
                R.id.txt_title,
                4);
        viewIdMap.put(
                R.id.rv_result,
                5);
        viewIdMap.put(
                R.id.btn_more_episodes,
                6);
        viewIdMap.put(
                R.id.pb_horizontal,
                7);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public SearchResultsBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(
                bindingComponent, root, mapBindings(
                        bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // 0 observed local fields; the root at index 0 goes to the base class, which exposes it as
        // rootLayout.
        super(
                bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ProgressBar) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.widget.TextView) bindings[4]);
        // Clears the mapping tag left on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks one pending pass; the constructor's call sets it so the first pass runs.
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
        // Clears the flag under the lock hasPendingBindings uses, so it reports false once this
        // pass has run.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
