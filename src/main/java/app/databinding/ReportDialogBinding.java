/*
 * Binds a report dialog layout that has a scroll view at its root and six inner views: title text,
 * spinner, input layout, edit text, and close and ok buttons. These are mapped by id into slots 1
 * to 6. The three-argument constructor passes them to LoginFormBinding in that class's parameter
 * order and keeps the scroll view itself. There are no bound variables, so executeBindings only
 * clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class ReportDialogBinding extends LoginFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id is given the slot that the constructor later reads and casts; slot 0 is left for the
    // root scroll view.
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.sp_report_item, 2);
    sViewsWithIds.put(R.id.input, 3);
    sViewsWithIds.put(R.id.edt, 4);
    sViewsWithIds.put(R.id.btn_close, 5);
    sViewsWithIds.put(R.id.btn_ok, 6);
  }
  // views
  @NonNull
  public final ScrollView scrollView;

  public long mDirtyFlags = -1L;

  public ReportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root in 0 and the six mapped views in 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit, 0x1, is the whole dirty state for this binding.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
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
    // No view depends on a variable, so binding only resets the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
  public ReportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order; the buttons from slots 5 and 6 come first, so a
    // change to the superclass's parameters must keep these indexes in step.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (org.sollador.android.util.customView.Spinner) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root from slot 0 is not passed up; it is kept here and its tag is cleared.
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
