/*
 * Binds a download list that takes no variables and only manages an included empty-state layout.
 * dirtyFlags records whether that include changed or a full rebind was requested. executeBindings
 * clears it and re-binds the include, and hasPendingBindings, invalidateAll and setLifecycleOwner
 * pass through to the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ir.elbevan.app.R;

public class DownloadListBinding extends ContentListBinding {
    @Nullable

    public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(4);

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Bit 1 marks the included empty-state binding as changed and bit 2 a full rebind;
     * executeBindings clears both.
     */
    public long dirtyFlags = -1;

    public DownloadListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * Only field id 0 counts, setting bit 1 and returning true; other ids leave the flags alone.
     */
    public final boolean onEmptyStateChanged(IconTextBinding2 iconTextBinding2, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // None of its own views take data, so clearing the flags is the whole local pass before
        // the include is bound.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmptyStateChanged((IconTextBinding2) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    public DownloadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field covers the included layout in slot 1.
        super(bindingComponent, root, 1, (IconTextBinding2) bindings[1], (LinearLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[2]);
        setContainedBinding(this.includedHeader);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Root slot 0 includes layout_download_empty into slot 1; the text view and the list are
        // found by id in slots 2 and 3.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_download_empty"}, new int[]{1}, new int[]{R.layout.layout_download_empty});
        VIEW_ID_MAP.put(R.id.textView2, 2);
        VIEW_ID_MAP.put(R.id.rv_result, 3);
    }
}
