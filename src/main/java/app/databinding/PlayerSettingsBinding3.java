/*
 * Binds a player settings panel whose view flipper holds three included layouts, for language,
 * quality and subtitle, each with its own child binding. This binding has no variables of its own.
 * The constructor maps ten slots, registers the three children as contained bindings and
 * invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all forward to the children, so the panel refreshes as one unit. A change reported by a child
 * sets that child's bit in mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ir.elbevan.app.R;

public class PlayerSettingsBinding3 extends FlipperTabsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The includes sit inside slot 1, the view flipper, and land in slots 2, 3 and 4 in the same
    // order as their names and layout resources.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"exo_layout_language", "exo_layout_quality", "exo_layout_subtitle"},
            new int[] {2, 3, 4},
            new int[] {R.layout.exo_layout_language, R.layout.exo_layout_quality, R.layout.exo_layout_subtitle});
    // Plain views take slots 5 to 9; slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyt_tab, 5);
    sViewsWithIds.put(R.id.v_divider, 6);
    sViewsWithIds.put(R.id.btn_cancel, 7);
    sViewsWithIds.put(R.id.btn_ok, 8);
    sViewsWithIds.put(R.id.view10, 9);
  }

  // dirty bits: 0x1 buttonBar, 0x2 footer, 0x4 searchBar, 0x8 invalidateAll
  public long mDirtyFlags = -1L;

  public PlayerSettingsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public PlayerSettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 gives one observed slot to each included binding; slots 2 to 4 arrive as
    // child binding objects, not views.
    super(bindingComponent, root, 3
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (RecyclerListBinding) bindings[2]
        , (RecyclerBinding) bindings[3]
        , (OptionsFormBindingBase) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (android.widget.ViewFlipper) bindings[1]
        );
    // Links each child to this binding as its container, so a rebind the child requests goes
    // through this parent.
    setContainedBinding(buttonBar);
    setContainedBinding(searchBar);
    setContainedBinding(footer);
    this.rootLayout.setTag(null);
    this.viewFlipper.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // The children are invalidated too, so one call refreshes the whole panel.
    buttonBar.invalidateAll();
    searchBar.invalidateAll();
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child counts, checked after this binding's own flags.
    if (buttonBar.hasPendingBindings()) {
      return true;
    }
    if (searchBar.hasPendingBindings()) {
      return true;
    }
    if (footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables of its own, so any id is reported as accepted without storing
    // anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the RecyclerListBinding, 1 the OptionsFormBindingBase and 2 the
    // RecyclerBinding; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onLanguageChange((RecyclerListBinding) object, fieldId);
      case 1 :
        return onSubtitleChange((OptionsFormBindingBase) object, fieldId);
      case 2 :
        return onQualityChange((RecyclerBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is the library's whole-object id. It sets bit 0x1 and returns true so a rebind
   * follows; other field ids are ignored.
   */
  public final boolean onLanguageChange(RecyclerListBinding ExoLayoutLanguageItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern, setting bit 0x2 for the OptionsFormBindingBase child.
   */
  public final boolean onSubtitleChange(OptionsFormBindingBase ExoLayoutSubtitleItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern, setting bit 0x4 for the RecyclerBinding child.
   */
  public final boolean onQualityChange(RecyclerBinding ExoLayoutQualityItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding ties any LiveData observation in each child to the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    buttonBar.setLifecycleOwner(lifecycleOwner);
    searchBar.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // There are no expressions of its own, so the bits are only cleared; each child then runs its
    // pending bindings through executeBindingsOn.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(buttonBar);
    executeBindingsOn(searchBar);
    executeBindingsOn(footer);
  }
}
