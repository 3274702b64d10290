/*
 * Binds a page whose root constraint layout holds back, next and retry buttons, a progress bar, a
 * title, a divider, a web view and a view flipper that wraps an included layout with its own
 * binding. That included binding, held in the superclass field slider, follows this one
 * throughout: it is registered as contained, invalidated, checked for pending work, given the
 * lifecycle owner and executed with it. One observed local field feeds a dirty bit through
 * onFieldChange.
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
 * Binding for fragment_web_view.
 */
public class SupportPageBinding extends WebViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover the root, the eight views with ids and the included layout. The include
        // sits inside the view at slot 4, the flipper, and its binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, new String[] {"fragment_contact_us"}, new int[] {5}, new int[] {R.layout.fragment_contact_us});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.next_button, 2);
        sViewsWithIds.put(R.id.retry_button, 3);
        sViewsWithIds.put(R.id.view_flipper, 4);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.web_view, 9);
    }


    private long mDirtyFlags = -1L;

    public SupportPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SupportPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ViewFlipper) bindings[4]
            , (AuthFormBaseBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.webkit.WebView) bindings[9]
        );
        // Marking slider as contained routes its rebind requests through this binding, so both
        // update in one pass.
        setContainedBinding(this.slider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidate bit; 0x1 is kept for the observed field.
            mDirtyFlags = 0x2L;
        }
        slider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 on local field 0 sets bit 0x1 and returns true to request a
                // rebind; any other local field or field id is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass instead of on its own
        // schedule.
        executeBindingsOn(slider);
    }
}
