/*
 * Concrete binding for a ConstraintLayout root with a MaterialButton, a RecyclerView and a
 * ProgressBar, whose view fields come from ProgressRecyclerBinding2. It has no variables, so
 * binding reduces to one dirty bit. The constructor's invalidateAll sets that bit and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayListBinding2 extends ProgressRecyclerBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views take slots 1 to 3; slot 0 is the root, so mapBindings is asked for 4 slots.
    sViewsWithIds.put(ir.elbevan.app.R.id.btn_create_play_list, 1);
    sViewsWithIds.put(ir.elbevan.app.R.id.rv_play_list, 2);
    sViewsWithIds.put(ir.elbevan.app.R.id.pb_horizontal, 3);
  }
  @NonNull
  public final ConstraintLayout root;

  public PlayListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public PlayListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array indices must match the map above (button 1, progress bar 3, list 2), or the casts
    // fail at runtime.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This is true only between invalidateAll and the next executeBindings.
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
        mDirtyFlags = 0;
    }
  }
}
