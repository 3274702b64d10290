/*
 * Connects a category list row to a CategoryListItem. setItem stores the item in the superclass's
 * category field, sets dirty bit 0x1 and requests a rebind. executeBindings copies the item's
 * title into nameText and applies the selected style from its isSelected flag. invalidateAll sets
 * bit 0x2 so the row is bound once after construction even with no item. The root LinearLayout
 * sits in slot 0 and is held here, not in the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryItemBinding2 extends CategoryItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout layout;

  public long mDirtyFlags = -1L;

  public CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root layout and 1 for the name text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    // The superclass takes only the text view, so the root from slot 0 is stored in this class's
    // own field.
    this.layout = (LinearLayout) bindings[0];
    this.layout.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites pending bits with 0x2; executeBindings tests 0x3, so this alone triggers a full
      // bind.
      mDirtyFlags = 2;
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
    if (2 == variableId) {
      setItem((org.sollador.android.model.response.CategoryListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Variable id 2 is used both here and in setVariable; the value is kept in the inherited
   * category field that executeBindings reads.
   */
  public void setItem(@Nullable org.sollador.android.model.response.CategoryListItem Item) {
    this.category = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean ItemIsSelected = null;
    org.sollador.android.model.response.CategoryListItem item = category;
    java.lang.String itemTitle = null;
    boolean itemIsSelectedBoolean = false;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.isSelected
          ItemIsSelected = item.getIsSelected();
          // read item.title
          itemTitle = item.getTitle();
        }
        // read safeUnbox(item.isSelected)
        itemIsSelectedBoolean = ViewDataBinding.safeUnbox(ItemIsSelected);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, itemTitle);
      // Runs after setText, so the style is applied to the text that was just written.
      app.adapter.BindingAdapters.applySelectedStyle(this.nameText, itemIsSelectedBoolean);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
