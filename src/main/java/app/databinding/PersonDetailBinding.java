/*
 * Binds the star details layout. A static table maps ten view ids to indices of the array that
 * mapBindings fills from the root. The private constructor hands indices 1 to 8 to the base class
 * and keeps 9 and 10 for the name text and avatar image. Person data reaches the screen only
 * through bindPerson, which writes those two views directly. The invalidateAll, hasPendingBindings
 * and executeBindings cycle carries no bound values and only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

/**
 * Binding for fragment_star_details.
 */
public class PersonDetailBinding extends PersonDetailBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is the view's index in the bindings array. No id takes index 0, so the 11
        // slots requested below cover indices 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.content_switcher, 2);
        sViewsWithIds.put(R.id.iv_follow, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.movie_recycler, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.series_recycler, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.txt_name, 9);
        sViewsWithIds.put(R.id.img_avatar, 10);
    }


    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.ImageView photoImage;

    @Override
    public void bindPerson(@Nullable org.sollador.android.model.response.GetPersonResponse person) {
        if (person == null) return;
        // The Persian name is used whenever it is non-null, even when it is empty. Otherwise the
        // nickname is used: a null Persian name with nickname "n1" shows "n1". Both views are
        // written at once on the calling thread, outside the dirty flags, so invalidateAll or
        // executeBindings never write them again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText,
            person.getPersianName() != null ? person.getPersianName() : person.getNickName());
        app.adapters.ImageBindingAdapters.loadImageUrl(photoImage, person.getAvatarUrl());
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PersonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments follow the base constructor's parameter order. A cast throws
     * ClassCastException if that view's class changes in the layout.
     */
    private PersonDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
        );
        this.nameText = (android.widget.TextView) bindings[9];
        this.photoImage = (android.widget.ImageView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that hasPendingBindings uses, so it
        // reports false afterwards. No view is written here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
