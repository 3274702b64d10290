/*
 * Binds a dialog layout rooted in a card view that holds a title, a message, a text input, two
 * buttons and a resend text. It has no variables or expressions to evaluate. The two-argument
 * constructor maps the root's views into an eight-slot array, passes the slots to the parent, then
 * marks the binding dirty. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class DialogBinding3 extends LoginFormBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each view id maps to its slot in the bindings array; slot 0 is the card root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.txt_message, 2);
    sViewsWithIds.put(R.id.input, 3);
    sViewsWithIds.put(R.id.edt, 4);
    sViewsWithIds.put(R.id.btn_no, 5);
    sViewsWithIds.put(R.id.btn_ok, 6);
    sViewsWithIds.put(R.id.txt_resend, 7);
  }

  @NonNull
  public final CardView cardView;

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor
   * calls invalidateAll; 0x1 is the only bit set later.
   */
  public long mDirtyFlags = -1L;

  public DialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the parent in its parameter order, not slot order: buttons 5 and 6, edit text 4,
    // input layout 3, then texts 2, 7 and 1.
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[5],
        (com.google.android.material.button.MaterialButton) bindings[6],
        (com.google.android.material.textfield.TextInputEditText) bindings[4],
        (com.google.android.material.textfield.TextInputLayout) bindings[3],
        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[1]);
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    // Mapping is finished, so the tag the layout left on this view is cleared.
    this.cardView.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so any id is reported as accepted without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions, clearing the flags is the whole binding pass; afterwards
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
