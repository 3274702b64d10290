/*
 * Binds the sessions screen, whose error page is an included layout kept as feedLayout.
 * mapBindings fills 8 slots: the root at 0, which is not kept, the include at 1, and the other
 * views at 2 to 7 by id. invalidateAll sets bit 0x2 and also refreshes the include. onFieldChange
 * sets bit 0x1 when the include reports a change. executeBindings clears the flags and runs the
 * include's pending bindings, so the parent drives the child in every pass.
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
 * Binding for fragment_sessions: the sessions list with its error page, continue and login buttons.
 */
public class ErrorResultBinding extends ToolbarListBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Within the root, the "layout_error_page" include takes slot 1 out of 8 and is bound with
        // that layout's resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_error_page"}, new int[] {1}, new int[] {R.layout.layout_error_page});
        // Gives the remaining views slots 2 to 7; slots 0 and 1 belong to the root and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.primary_button, 6);
        sViewsWithIds.put(R.id.secondary_button, 7);
    }

    private long mDirtyFlags = -1L;

    public ErrorResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ErrorResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so the buttons at slots 6 and 7 come
        // first and the include at slot 1 comes fourth.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (ButtonBarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Registers feedLayout as a child so its rebind requests are routed through this binding.
        setContainedBinding(this.feedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1 bit, since a full refresh rebinds everything.
            mDirtyFlags = 0x2L;
        }
        feedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error page makes the whole screen pending, because this binding runs
        // it.
        return feedLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        feedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 with field id 0 counts as a change; anything else returns false and
        // triggers no rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are simply cleared under the lock, because no expressions here read them.
            mDirtyFlags = 0;
        }
        // Runs the error page's pending bindings within the same pass.
        executeBindingsOn(feedLayout);
    }
}
