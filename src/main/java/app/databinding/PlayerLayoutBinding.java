/*
 * Binds the player screen, which takes no variables of its own and coordinates three included
 * layouts: a traffic message, a next-item suggestion and an advertising banner. Each include is
 * both a contained binding and an observed local field, and a change in one sets its own bit in
 * dirtyFlags. executeBindings clears the flags and re-binds all three. hasPendingBindings,
 * invalidateAll and setLifecycleOwner likewise fan out to every include. The player view, lock
 * controls, titration controls and indicators come from 19 slots that mapBindings fills.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ir.elbevan.app.R;

import org.sollador.android.player.ui.ExoPlayerView;

public class PlayerLayoutBinding extends PlayerBindingBase {
    @Nullable

    public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(19);

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Bit 1 tracks the ImageBadgeTextBinding include, 2 the ContentItemBinding11 include, 4 the
     * BannerItemBinding include and 8 a full rebind.
     */
    public long dirtyFlags = -1;

    public PlayerLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 19, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * Reached through local field 2, the banner include in slot 3; field id 0 sets bit 4 and
     * returns true, and other ids are ignored.
     */
    public final boolean onPlaybackStateChanged(BannerItemBinding bannerItemBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 0, the traffic-message include in slot 1; field id 0 sets bit 1.
     */
    public final boolean onPlaybackInfoChanged(ImageBadgeTextBinding imageBadgeTextBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 1, the suggestion include in slot 2; field id 0 sets bit 2.
     */
    public final boolean onSuggestionChanged(ContentItemBinding11 contentItemBinding11, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No own view takes data, so the flags are only cleared. Any bit, even one from a
            // single include, still leads to all three includes being bound below.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.playerControls);
        executeBindingsOn(this.headerControls);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order, stopping at the first include with pending work.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.playerControls.hasPendingBindings()) {
            return true;
        }
        return this.headerControls.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 8 drops any earlier include bits. Each include is then invalidated
            // too, so the next pass rebinds everything.
            this.dirtyFlags = 8L;
        }
        this.headerBinding.invalidateAll();
        this.playerControls.invalidateAll();
        this.headerControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlaybackInfoChanged((ImageBadgeTextBinding) object, fieldId);
            case 1:
                return onSuggestionChanged((ContentItemBinding11) object, fieldId);
            case 2:
                return onPlaybackStateChanged((BannerItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.playerControls.setLifecycleOwner(lifecycleOwner);
        this.headerControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public PlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three included bindings in slots 1 to 3, which
        // onFieldChange routes by index 0 to 2.
        super(bindingComponent, root, 3, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5], (FloatingActionButton) bindings[12], (MaterialButton) bindings[13], (Group) bindings[9], (AppCompatButton) bindings[8], (BannerItemBinding) bindings[3], (ImageBadgeTextBinding) bindings[1], (ContentItemBinding11) bindings[2], (ConstraintLayout) bindings[11], (FrameLayout) bindings[10], (ConstraintLayout) bindings[0], (ProgressBar) bindings[7], (LinearProgressIndicator) bindings[18], (MaterialTextView) bindings[17], (TextView) bindings[14], (MaterialTextView) bindings[16], (TextView) bindings[15], (ExoPlayerView) bindings[4]);
        // Each include is linked to this parent, so its rebind requests go through this binding.
        setContainedBinding(this.headerControls);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.playerControls);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Root slot 0 includes three layouts in slots 1, 2 and 3, matched by position across the
        // name, slot and layout arrays; the remaining views are found by id in slots 4 to 18.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_internet_traffic_message", "layout_next_movie_suggestion", "final_advertise_banner"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_internet_traffic_message, R.layout.layout_next_movie_suggestion, R.layout.final_advertise_banner});
        VIEW_ID_MAP.put(R.id.v_player, 4);
        VIEW_ID_MAP.put(R.id.btn_start_titration, 5);
        VIEW_ID_MAP.put(R.id.btn_end_titration, 6);
        VIEW_ID_MAP.put(R.id.pb_end_titration, 7);
        VIEW_ID_MAP.put(R.id.ic_close_end_titration, 8);
        VIEW_ID_MAP.put(R.id.gp_end_titration, 9);
        VIEW_ID_MAP.put(R.id.lyt_ads, 10);
        VIEW_ID_MAP.put(R.id.layout_video_player_lock, 11);
        VIEW_ID_MAP.put(R.id.btn_unlock, 12);
        VIEW_ID_MAP.put(R.id.btn_unlock_expanded, 13);
        VIEW_ID_MAP.put(R.id.txt_lock, 14);
        VIEW_ID_MAP.put(R.id.txt_unlock, 15);
        VIEW_ID_MAP.put(R.id.txt_rewind_double_tap, 16);
        VIEW_ID_MAP.put(R.id.txt_ffwd_double_tap, 17);
        VIEW_ID_MAP.put(R.id.pi_pre_roll_indicator, 18);
    }
}
