/*
 * Ties a player root layout to fifteen directly mapped views and three included layouts, and
 * forwards binding work to the included bindings. It declares no variables; its own state is four
 * dirty bits. Bits 0x1, 0x2 and 0x4 come from changes reported by each included binding, and 0x8
 * is set by invalidateAll. Invalidation, pending checks, the lifecycle owner and execution all fan
 * out to the three included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoPlayerBindingImpl extends PlayerBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        // Nineteen slots: the root at 0, the three included bindings at 1 to 3 and fifteen views
        // at 4 to 18. The count must match the one passed to mapBindings below.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Attaches the three included layouts under the root at index 0 and places them, in the
        // order named, in slots 1, 2 and 3.
        INCLUDES.setIncludes(0, new String[]{"layout_internet_traffic_message", "layout_next_movie_suggestion", "final_advertise_banner"}, new int[]{1, 2, 3}, new int[]{ir.elbevan.app.R.layout.layout_internet_traffic_message, ir.elbevan.app.R.layout.layout_next_movie_suggestion, ir.elbevan.app.R.layout.final_advertise_banner});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(ir.elbevan.app.R.id.v_player, 4);
        VIEW_IDS.put(ir.elbevan.app.R.id.btn_start_titration, 5);
        VIEW_IDS.put(ir.elbevan.app.R.id.btn_end_titration, 6);
        VIEW_IDS.put(ir.elbevan.app.R.id.pb_end_titration, 7);
        VIEW_IDS.put(ir.elbevan.app.R.id.ic_close_end_titration, 8);
        VIEW_IDS.put(ir.elbevan.app.R.id.gp_end_titration, 9);
        VIEW_IDS.put(ir.elbevan.app.R.id.lyt_ads, 10);
        VIEW_IDS.put(ir.elbevan.app.R.id.layout_video_player_lock, 11);
        VIEW_IDS.put(ir.elbevan.app.R.id.btn_unlock, 12);
        VIEW_IDS.put(ir.elbevan.app.R.id.btn_unlock_expanded, 13);
        VIEW_IDS.put(ir.elbevan.app.R.id.txt_lock, 14);
        VIEW_IDS.put(ir.elbevan.app.R.id.txt_unlock, 15);
        VIEW_IDS.put(ir.elbevan.app.R.id.txt_rewind_double_tap, 16);
        VIEW_IDS.put(ir.elbevan.app.R.id.txt_ffwd_double_tap, 17);
        VIEW_IDS.put(ir.elbevan.app.R.id.pi_pre_roll_indicator, 18);
    }

    public long mDirtyFlags = -1L;

    public VideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved, one per included binding, matching the three cases
        // in onFieldChange. Slots 1 to 3 are cast to binding classes, so each include must inflate
        // that class's layout.
        super(bindingComponent, root, 3, (androidx.appcompat.widget.AppCompatButton) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[5], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12], (com.google.android.material.button.MaterialButton) bindings[13], (androidx.constraintlayout.widget.Group) bindings[9], (androidx.appcompat.widget.AppCompatButton) bindings[8], (BannerItemBinding) bindings[3], (ImageBadgeTextBinding) bindings[1], (ContentItemBinding11) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.FrameLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ProgressBar) bindings[7], (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[18], (com.google.android.material.textview.MaterialTextView) bindings[17], (android.widget.TextView) bindings[14], (com.google.android.material.textview.MaterialTextView) bindings[16], (android.widget.TextView) bindings[15], (org.sollador.android.player.ui.ExoPlayerView) bindings[4]);
        // Marks each included binding as contained by this one, so any rebind it requests is
        // routed through this binding.
        setContainedBinding(this.headerControls);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.playerControls);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, so a full invalidation also refreshes the nested
        // views.
        headerBinding.invalidateAll();
        playerControls.invalidateAll();
        headerControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in any included binding counts as pending here; it is checked only after
        // this binding's own flags.
        if (headerBinding.hasPendingBindings()) return true;
        if (playerControls.hasPendingBindings()) return true;
        if (headerControls.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner, so nested observers follow the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        playerControls.setLifecycleOwner(lifecycleOwner);
        headerControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 route to the three handlers; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onTrafficMessageChanged((ImageBadgeTextBinding) object, fieldId);
            case 1:
                return onSuggestionChanged((ContentItemBinding11) object, fieldId);
            case 2:
                return onAdBannerChanged((BannerItemBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onTrafficMessageChanged(ImageBadgeTextBinding TrafficMessage, int fieldId) {
        // Only field id 0 marks this binding dirty, by setting bit 0x1. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSuggestionChanged(ContentItemBinding11 Suggestion, int fieldId) {
        // Follows the same field id 0 rule, setting bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAdBannerChanged(BannerItemBinding AdBanner, int fieldId) {
        // Follows the same field id 0 rule, setting bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, so every pass runs all three included bindings
        // whichever bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work, in this fixed order.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(playerControls);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerControls);
    }
}
