/*
 * Holds the video settings screen's views as public final fields. Three fields are the bindings of
 * included layouts, not views, so their own views are reached through them. A subclass finds
 * everything and passes it to the constructor, which stores it once the base binding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the new video settings screen (fragment_video_setting_new); the concrete binding finds the views and fills them in.
 */
public abstract class FlipperTabsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnOk;
    /**
     * The binding of an included layout, typed RecyclerListBinding, so its views are reached
     * through this object.
     */
    @NonNull
    public final RecyclerListBinding buttonBar;
    /**
     * Also an included layout's binding, typed RecyclerBinding.
     */
    @NonNull
    public final RecyclerBinding searchBar;
    /**
     * The included footer's binding, typed OptionsFormBindingBase.
     */
    @NonNull
    public final OptionsFormBindingBase footer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout lytTab;
    @NonNull
    public final android.view.View vDivider;
    /**
     * A plain View in the layout, held only as a View.
     */
    @NonNull
    public final android.view.View view10;
    /**
     * A ViewFlipper, which shows one child at a time.
     */
    @NonNull
    public final android.widget.ViewFlipper viewFlipper;

    protected FlipperTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel
        , com.google.android.material.button.MaterialButton btnOk
        , RecyclerListBinding buttonBar
        , RecyclerBinding searchBar
        , OptionsFormBindingBase footer
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.tabs.TabLayout lytTab
        , android.view.View vDivider
        , android.view.View view10
        , android.widget.ViewFlipper viewFlipper
    ) {
        // The base binding must be set up before the views and child bindings are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.buttonBar = buttonBar;
        this.searchBar = searchBar;
        this.footer = footer;
        this.rootLayout = rootLayout;
        this.lytTab = lytTab;
        this.vDivider = vDivider;
        this.view10 = view10;
        this.viewFlipper = viewFlipper;
    }
}
