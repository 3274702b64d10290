/*
 * Binds a FrameLayout holding a ViewFlipper whose two included layouts are exposed through
 * SearchBinding as searchBar and errorView. The setters store loading and query with dirty bits
 * 0x4 and 0x8. invalidateAll sets 0x10 and also invalidates both included bindings.
 * executeBindings forwards whichever values changed to the included bindings and then runs their
 * own pending bindings. Lifecycle owners and pending-state checks are passed down to both included
 * bindings in the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class LoginFlipperBinding extends SearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public long mDirtyFlags = -1L;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Both includes sit inside slot 1, the ViewFlipper. The activity layout fills slot 2 and the
    // dialog layout fills slot 3, which with the root at slot 0 gives the size of 4.
    sIncludes.setIncludes(1, 
            new String[] {"layout_login_activity_dynamic", "layout_login_dialog_dynamic"},
            new int[] {2, 3},
            new int[] {ir.elbevan.app.R.layout.layout_login_activity_dynamic, ir.elbevan.app.R.layout.layout_login_dialog_dynamic});
    sViewsWithIds = null;
  }

  public LoginFlipperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LoginFlipperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 lets the base class observe the two included bindings as fields 0
    // and 1, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (LoginActivityBinding) bindings[2]
        , (FabLayoutBinding) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ViewFlipper) bindings[1]
        );
    setContainedBinding(this.searchBar);
    setContainedBinding(this.errorView);
    this.container.setTag(null);
    this.viewFlipper.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    searchBar.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (searchBar.hasPendingBindings()) {
        return true;
    }
    if (errorView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      // The value is unboxed into setLoading's primitive parameter, so passing a null Boolean
      // throws NullPointerException.
      setLoading((Boolean) variable);
    }
    else if (22 == variableId) {
      setQuery((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setQuery(@Nullable String Query) {
    this.query = Query;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoginActivity((LoginActivityBinding) object, fieldId);
      case 1 :
        return onChangeLoginDialog((FabLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLoginActivity(LoginActivityBinding LoginActivity, int fieldId) {
    switch (fieldId) {
      // any change of the included layout
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change was handled and that this binding
            // needs a rebind.
            return true;
        }
    }
    return false;
  }
  public final boolean onChangeLoginDialog(FabLayoutBinding LoginDialog, int fieldId) {
    switch (fieldId) {
      // any change of the included layout
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchBar.setLifecycleOwner(lifecycleOwner);
    errorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean loading = this.loading;
    String query = this.query;
    // The 0x18 mask combines the query bit 0x8 with the full-invalidate bit 0x10. Example: after
    // only setQuery the flags are 0x8, which passes this test but fails the 0x14 test below.
    if ((dirtyFlags & 0x18L) != 0) {
        this.searchBar.setQuery(query);
        this.errorView.setTitle(query);
    }
    // The 0x14 mask combines the loading bit 0x4 with 0x10. The same loading value goes both to
    // searchBar.setLoading and to errorView.setShowButton.
    if ((dirtyFlags & 0x14L) != 0) {
        this.searchBar.setLoading(loading);
        this.errorView.setShowButton(loading);
    }
    // Runs after the values are pushed, so the included bindings apply them in this same pass
    // rather than waiting for their own rebind.
    executeBindingsOn(searchBar);
    executeBindingsOn(errorView);
  }
}
