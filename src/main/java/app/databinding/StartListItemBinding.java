/*
 * Binds a start-list card: a StartListItem provides two image URLs and two strings that fill the
 * left and right icons and the title and subtitle texts. setVariable routes id 30 to setItem,
 * which stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits. When 0x1 or the initial bit 0x2 is set, it reads the four values and hands them
 * to ImageBindingAdapters.loadFitImage and TextViewBindingAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.StartListItem;

public class StartListItemBinding extends StartListItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the two containers are looked up by id, at indexes 5 and 6. The size 7 passed to
        // mapBindings covers index 6, and slots 1 to 4 are filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_root, 5);
        sViewsWithIds.put(R.id.lyt_root_child, 6);
    }

    public long mDirtyFlags = -1L;

    /**
     * The CardView from slot 0, kept here rather than passed to the superclass.
     */
    @NonNull
    public final CardView root;

    public StartListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public StartListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Images from slots 1 and 2 come first, then the containers from slots 5 and 6 as plain
        // View arguments, then the texts from slots 3 and 4.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.view.View) bindings[5], (android.view.View) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]

        );
        // Tags are cleared on slots 0 to 4; the containers in slots 5 and 6 are not touched.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the initial bind, so the first pass runs the adapters even before setItem
            // is called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false and nothing is stored.
        if (30 == variableId) {
            setItem((StartListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable StartListItem mItem) {
        // Stored before the flag is set, so the rebind reads this item.
        this.mItem = mItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartListItem mItem = this.mItem;
        java.lang.String itemDubberAvatar = null;
        java.lang.String itemEnglishName = null;
        java.lang.String itemAvatarUrl = null;
        // All four values stay null when no item is set, and those nulls are still passed to the
        // adapters below.
        java.lang.String itemDubberName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Each getter is called only on a non-null item.
            if (mItem != null) {
                // read item.dubberAvatar
                itemDubberAvatar = mItem.getDubberAvatar();
                // read item.englishName
                itemEnglishName = mItem.getEnglishName();
                // read item.avatarUrl
                itemAvatarUrl = mItem.getAvatarUrl();
                // read item.dubberName
                itemDubberName = mItem.getDubberName();
            }
        }
        // Runs for mask 0x3. For example, after construction the flags are 0x2, so even a null
        // item leads to four adapter calls with null values.
        if ((dirtyFlags & 0x3L) != 0) {

            // leftIcon shows the item's avatarUrl and rightIcon its dubberAvatar. titleText shows
            // englishName and subtitleText dubberName.
            ImageBindingAdapters.loadFitImage(this.leftIcon, itemAvatarUrl);
            ImageBindingAdapters.loadFitImage(this.rightIcon, itemDubberAvatar);
            TextViewBindingAdapter.setText(this.titleText, itemEnglishName);
            TextViewBindingAdapter.setText(this.subtitleText, itemDubberName);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mItem
        flag 1 (0x2L): null
    flag mapping end*/
}
