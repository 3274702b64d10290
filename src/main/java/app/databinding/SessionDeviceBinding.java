/*
 * Binds a session device card: a CardView root and eight inner views, namely a title, three label
 * and value text pairs for device, IP and date, and a logout button. These are mapped by id into
 * slots 1 to 8 and passed to SessionDeviceBindingBase in its parameter order. The card is kept in
 * this class. No variables are bound, so executeBindings only clears the single dirty bit.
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

public class SessionDeviceBinding extends SessionDeviceBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 8 follow the order of these entries; slot 0 is the root card.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_device, 2);
    sViewsWithIds.put(R.id.tv_device_x, 3);
    sViewsWithIds.put(R.id.tv_ip, 4);
    sViewsWithIds.put(R.id.tv_ip_x, 5);
    sViewsWithIds.put(R.id.tv_date, 6);
    sViewsWithIds.put(R.id.tv_date_x, 7);
    sViewsWithIds.put(R.id.btn_logout, 8);
  }
  // views
  @NonNull
  public final CardView cardView;

  public long mDirtyFlags = -1L;

  public SessionDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the card in 0 and the eight mapped views in 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit, 0x1, is the only flag this binding uses.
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
    // Clearing the flag is all a bind does here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
  public SessionDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button from slot 8 and the date views from slots 6 and 7 come first, so the index list
    // must track the superclass's parameter order and not the id order.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // The root card from slot 0 stays in this class and has its tag cleared.
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
