/*
 * Binds a category list item to a row with a LinearLayout root and one bound title text view.
 * setCategory stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the bits under the lock. If either bit was
 * set, it writes the category title to the text view and applies the selected style from the
 * item's isSelected flag.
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

import org.sollador.android.model.response.CategoryListItem;

public class CategoryItemBinding4 extends CategoryItemBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public CategoryItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root layout and slot 1 the title view passed to the
        // parent. With no include or id table, both are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CategoryItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags used to find these views are cleared once mapping is done, leaving the
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll narrows it to 0x2.
     * hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 2 is the id setCategory passes to notifyPropertyChanged. For any other id the item is
        // left unchanged and false is returned.
        if (2 == variableId) {
            setCategory((CategoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable CategoryListItem Category) {
        this.mCategory = Category;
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
        CategoryListItem category = mCategory;
        java.lang.String categoryTitle = null;
        java.lang.Boolean categoryIsSelected = null;
        boolean categoryIsSelectedBoolean = false;

        // Either bit redoes all the reads: a new category (0x1) or a full invalidate (0x2). With a
        // null category the title stays null and safeUnbox turns the null flag into false. The row
        // then shows no text and the unselected style.
        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    // read Category.isSelected
                    categoryIsSelected = category.getIsSelected();
                    // read Category.title
                    categoryTitle = category.getTitle();
                }
                // read safeUnbox(Category.isSelected)
                categoryIsSelectedBoolean = ViewDataBinding.safeUnbox(categoryIsSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryTitle);
            app.adapter.BindingAdapters.applySelectedStyle(this.titleView, categoryIsSelectedBoolean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Category
        flag 1 (0x2L): null
    flag mapping end*/
}
