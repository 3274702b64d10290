/*
 * Binds a download-progress layout that has no variables, no included layouts and no observed
 * fields, so its bind pass only clears the dirty flag. It keeps the root ConstraintLayout itself
 * and passes the image, animation, status image, progress bar and text views to the parent class.
 * mapBindings places these views in six slots using VIEW_ID_MAP, which the static block builds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.elbevan.app.R;

public class DownloadProgressBinding2 extends AnimatedLoadingBinding {
    /**
     * Null because the layout declares no includes.
     */
    @Nullable

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1 and executeBindings resets it to
     * 0, and hasPendingBindings reads nothing else.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public DownloadProgressBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes any variable without storing it and reports true.
        return true;
    }

    public DownloadProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[2], (ProgressBar) bindings[4], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Built in a local and then stored in the final field. Slot 0 is the tagged root, and
        // slots 1 to 5 are found by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.image, 1);
        VIEW_ID_MAP.put(R.id.lt_download_progress, 2);
        VIEW_ID_MAP.put(R.id.img_download_status, 3);
        VIEW_ID_MAP.put(R.id.pb_download_loading, 4);
        VIEW_ID_MAP.put(android.R.id.text1, 5);
    }
}
