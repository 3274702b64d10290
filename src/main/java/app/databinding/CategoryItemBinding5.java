/*
 * Binds a category row: a root linear layout holding an icon and a title text, where the text
 * comes from the category variable. Calling setCategory, or setVariable with id 2, marks bit 0x1
 * dirty and requests a rebind. executeBindings later copies and clears the flags under the object
 * lock. If either bit is set, it writes the category's title into the title view. The icon has no
 * binding expression and is only looked up by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryItemBinding5 extends CategoryItemBaseBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps the icon's resource id to slot 2 of the bindings array; slots 0 and 1 hold the root
        // layout and the title text.
        viewIds.put(ir.elbevan.app.R.id.img_icon, 2);
    }

    // bit 0x1: category changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1;
    public CategoryItemBinding5 (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots (0 root layout, 1 title text, 2 icon), matching the casts in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public CategoryItemBinding5 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags left on the bound views and tags the root with this binding, both before
        // the first full rebind is scheduled.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending category bit is replaced by the
                // full-rebind bit; executeBindings treats both alike through the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (2 == variableId) {
            setCategory((org.sollador.android.model.response.CategoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable org.sollador.android.model.response.CategoryListItem Category) {
        this.category = Category;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the category changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so no field change ever dirties this
        // binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed inside the lock, a setCategory arriving
            // during binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleJavaLangString = null;
        org.sollador.android.model.response.CategoryListItem categoryObject = category;
        java.lang.String categoryTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves the title null, so the view gets null text. For example,
                // after invalidateAll with no category set, the flags are 0x2, the 0x3 mask
                // matches, and the title view is cleared.
                if (categoryObject != null) {
                    // read category.title
                    categoryTitle = categoryObject.getTitle();
                }


                titleJavaLangString = categoryTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleJavaLangString);
        }
    }
}
