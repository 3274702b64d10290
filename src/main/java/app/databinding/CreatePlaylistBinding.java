/*
 * Binds a form with a title, a text input, a spinner and two buttons. The layout declares no
 * variables, so binding only resolves views and tracks whether a pass is pending. The short
 * constructor fills a six-slot array, where slot 0 is the root and slots 1 to 5 come from the id
 * table. The slots are then passed to the superclass in its parameter order, not slot order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CreatePlaylistBinding extends SearchFormBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the array of size 6 passed to mapBindings, so adding a view needs both a
    // new entry and a larger size.
    sViewsWithIds.put(ir.elbevan.app.R.id.txt_title, 1);
    sViewsWithIds.put(ir.elbevan.app.R.id.edt, 2);
    sViewsWithIds.put(ir.elbevan.app.R.id.sp_create_play_list, 3);
    sViewsWithIds.put(ir.elbevan.app.R.id.btn_ok, 4);
    sViewsWithIds.put(ir.elbevan.app.R.id.btn_cancel, 5);
  }

  public CreatePlaylistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CreatePlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (org.sollador.android.util.customView.CustomSpinner) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root layout's binding tag after mapping, then setRootTag ties this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with the single full-redraw bit before requestRebind
        // schedules a pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id although no variable is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so a pass only resets the flags and hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
