/*
 * Binds the home screen. It extends ViewDataBinding directly and keeps the views itself: the
 * search, my-list, history, settings, messages and categories buttons, a message badge, a banner
 * image, category and section lists, a progress bar and an empty-state text. mapBindings fills 13
 * slots: the root LinearLayout at 0, kept as rootLayout, and the others at 1 to 12 by id. The
 * constructor casts each slot into its field. There are no variables or observed fields, so the
 * binding passes only clear one dirty bit. Callers use the fields to attach adapters, listeners
 * and content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import ir.elbevan.app.R;

/**
 * Binding for fragment_home: the home's menu buttons and message badge, the banner, the category
 * list and the section list.
 */
public class HomeScreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the views slots 1 to 12. Slot 0 is not listed because mapBindings puts the root
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_search, 1);
        sViewsWithIds.put(R.id.btn_my_list, 2);
        sViewsWithIds.put(R.id.btn_history, 3);
        sViewsWithIds.put(R.id.btn_setting, 4);
        sViewsWithIds.put(R.id.btn_messages, 5);
        sViewsWithIds.put(R.id.txt_message_badge, 6);
        sViewsWithIds.put(R.id.img_banner, 7);
        sViewsWithIds.put(R.id.category_list, 8);
        sViewsWithIds.put(R.id.section_list, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.txt_empty, 11);
        sViewsWithIds.put(R.id.btn_categories, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton btnSearch;
    @NonNull
    public final MaterialButton btnMyList;
    @NonNull
    public final MaterialButton btnHistory;
    @NonNull
    public final MaterialButton btnSetting;
    @NonNull
    public final MaterialButton btnMessages;
    @NonNull
    public final TextView txtMessageBadge;
    @NonNull
    public final ImageView imgBanner;
    /**
     * Declared among the buttons but filled from slot 12, the last slot.
     */
    @NonNull
    public final MaterialButton btnCategories;
    /**
     * Both lists are RecyclerViews, so each needs its own adapter and layout manager from the
     * caller.
     */
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView sectionList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView txtEmpty;

    /**
     * All bits start set, so the screen counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the root slot plus the twelve views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange returns false for every change.
        super(bindingComponent, root, 0);
        // The cast must match the root's class in the layout, LinearLayout here; any other class
        // throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.btnSearch = (com.google.android.material.button.MaterialButton) bindings[1];
        this.btnMyList = (com.google.android.material.button.MaterialButton) bindings[2];
        this.btnHistory = (com.google.android.material.button.MaterialButton) bindings[3];
        this.btnSetting = (com.google.android.material.button.MaterialButton) bindings[4];
        this.btnMessages = (com.google.android.material.button.MaterialButton) bindings[5];
        this.txtMessageBadge = (android.widget.TextView) bindings[6];
        this.imgBanner = (android.widget.ImageView) bindings[7];
        this.categoryList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.sectionList = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.txtEmpty = (android.widget.TextView) bindings[11];
        // Filled last because its id is mapped last, not in the order the fields are declared.
        this.btnCategories = (com.google.android.material.button.MaterialButton) bindings[12];
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit. Setting it and calling requestRebind schedules
            // executeBindings.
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
        // No variables exist in the layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock so hasPendingBindings reports false afterwards.
        // Nothing reads the snapshot.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
