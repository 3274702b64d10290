/*
 * Binds the filter search form. It extends ViewDataBinding directly and keeps the thirteen views
 * itself. mapBindings fills 14 slots: slot 0 is the root, which is not kept, and slots 1 to 13 are
 * cast into the public fields in the constructor. There are no variables and nothing is observed.
 * The single dirty bit 0x1 is set by invalidateAll and cleared by executeBindings, so the class
 * mainly gives callers typed access to the form's views.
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
 * Binding for fragment_filter_search.
 */
public class FilterFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives slots 1 to 13 to the form's views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_clear, 2);
        sViewsWithIds.put(R.id.seek_bar_age, 3);
        sViewsWithIds.put(R.id.spinner_age, 4);
        sViewsWithIds.put(R.id.spinner_category, 5);
        sViewsWithIds.put(R.id.spinner_from_year, 6);
        sViewsWithIds.put(R.id.spinner_to_year, 7);
        sViewsWithIds.put(R.id.switch_dubbed, 8);
        sViewsWithIds.put(R.id.switch_subtitle, 9);
        sViewsWithIds.put(R.id.txt_country, 10);
        sViewsWithIds.put(R.id.txt_from_score, 11);
        sViewsWithIds.put(R.id.txt_genre, 12);
        sViewsWithIds.put(R.id.txt_to_score, 13);
    }

    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnClear;
    /**
     * Holds a RangeSlider, which has two thumbs, so an age range is read from its values, not from
     * one progress value.
     */
    @NonNull
    public final com.google.android.material.slider.RangeSlider seekBarAge;
    /**
     * The four "spinner" fields are TextViews, not Spinner widgets; the choice is shown as text.
     */
    @NonNull
    public final android.widget.TextView spinnerAge;
    @NonNull
    public final android.widget.TextView spinnerCategory;
    @NonNull
    public final android.widget.TextView spinnerFromYear;
    @NonNull
    public final android.widget.TextView spinnerToYear;
    /**
     * The dubbed and subtitle switches are SwitchCompat views, read for on or off state.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchDubbed;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSubtitle;
    @NonNull
    public final android.widget.TextView txtCountry;
    @NonNull
    public final android.widget.TextView txtFromScore;
    @NonNull
    public final android.widget.TextView txtGenre;
    @NonNull
    public final android.widget.TextView txtToScore;

    /**
     * Starts with all bits set, so the form counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public FilterFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 covers the root slot plus the thirteen views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FilterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange returns false for every change.
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException here.
        this.btnBack = (android.widget.ImageView) bindings[1];
        this.btnClear = (com.google.android.material.button.MaterialButton) bindings[2];
        this.seekBarAge = (com.google.android.material.slider.RangeSlider) bindings[3];
        this.spinnerAge = (android.widget.TextView) bindings[4];
        this.spinnerCategory = (android.widget.TextView) bindings[5];
        this.spinnerFromYear = (android.widget.TextView) bindings[6];
        this.spinnerToYear = (android.widget.TextView) bindings[7];
        this.switchDubbed = (androidx.appcompat.widget.SwitchCompat) bindings[8];
        this.switchSubtitle = (androidx.appcompat.widget.SwitchCompat) bindings[9];
        this.txtCountry = (android.widget.TextView) bindings[10];
        this.txtFromScore = (android.widget.TextView) bindings[11];
        this.txtGenre = (android.widget.TextView) bindings[12];
        this.txtToScore = (android.widget.TextView) bindings[13];
        // The root is tagged with this binding, so code can look up the binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full refresh; requestRebind then schedules executeBindings.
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
        // The form has no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock; the snapshot is unused because no expressions are
        // bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
