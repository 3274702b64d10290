/*
 * Binds a toolbar-and-results screen whose root ConstraintLayout also includes an error page,
 * exposed as emptyState of type ButtonBarBinding. It has no variables of its own; its work is
 * keeping that included binding in step. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to emptyState. Changes that emptyState reports set dirty bit
 * 0x1 via onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SearchResultBinding3 extends ToolbarListBinding5 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public long mDirtyFlags = -1L;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The error page is included directly under the root in slot 0, and its binding fills slot 1.
    // The six id-mapped views take slots 2 to 7, giving 8 slots in all.
    sIncludes.setIncludes(0, 
            new String[] {"layout_error_page"},
            new int[] {1},
            new int[] {ir.elbevan.app.R.layout.layout_error_page});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ir.elbevan.app.R.id.toolbar, 2);
    sViewsWithIds.put(ir.elbevan.app.R.id.ic_back, 3);
    sViewsWithIds.put(ir.elbevan.app.R.id.ic_search, 4);
    sViewsWithIds.put(ir.elbevan.app.R.id.txt_title, 5);
    sViewsWithIds.put(ir.elbevan.app.R.id.rv_result, 6);
    sViewsWithIds.put(ir.elbevan.app.R.id.pb_horizontal, 7);
  }

  public SearchResultBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public SearchResultBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for the included binding, matching the
    // single case in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (ButtonBarBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Registers emptyState as a child of this binding, so the base class treats it as part of this
    // binding.
    setContainedBinding(this.emptyState);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending bind inside the included layout also counts, so anything waiting for this binding
    // to settle also waits for the error page.
    if (emptyState.hasPendingBindings()) {
        return true;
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
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayout((ButtonBarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeErrorLayout(ButtonBarBinding ErrorLayout, int fieldId) {
    switch (fieldId) {
      // any change of the included layout
      case 0: {
        synchronized(this) {
                // After bit 0x1 is set, returning true tells the base class to request a rebind of
                // this binding.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Binds the included layout in the same pass, so any change scheduled on it by invalidateAll
    // takes effect together with this binding.
    executeBindingsOn(emptyState);
  }
}
