/*
 * Concrete binding for a layout with a root ConstraintLayout, a RecyclerView and an ImageView,
 * whose view fields come from ImageListBinding. It exposes no variables, so its dirty-flag cycle
 * only records whether a bind is pending. The constructor calls invalidateAll, which sets that
 * flag and asks for a rebind. executeBindings then just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DiscountListBinding extends ImageListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 is kept for the root, so mapBindings is
    // called with a size of 3 and the RecyclerView and ImageView land in slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ir.elbevan.app.R.id.rv_contents, 1);
    sViewsWithIds.put(ir.elbevan.app.R.id.am_discount, 2);
  }
  @NonNull
  public final ConstraintLayout root;

  public DiscountListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DiscountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags rather than OR-ing them is enough because 0x1 is the only bit this
        // binding uses.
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
        mDirtyFlags = 0;
    }
  }
}
