/*
 * Holds final typed references to the views of one screen layout: two Material buttons, two nested
 * bindings for included layouts, a constraint root, a tab bar, a divider and a view flipper. A
 * subclass finds these views and passes them to the protected constructor, which stores each one
 * once. No bindable variable is declared, so the class only gives typed access to views and the
 * caller sets their content directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the video settings screen (fragment_video_settings); the concrete binding finds the views and fills them in.
 */
public abstract class MainTabsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton negativeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton positiveButton;
    /**
     * A nested binding object, not a view; its own fields reach the views inside the included
     * layout.
     */
    @NonNull
    public final IncludedToolbarBinding includedToolbar;
    @NonNull
    public final RecyclerBinding includedPanel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.view.View vDivider;
    @NonNull
    public final android.widget.ViewFlipper viewFlipper;

    // The concrete binding hands btn_cancel first: it is the button that closes (positiveButton)
    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton positiveButton
        , com.google.android.material.button.MaterialButton negativeButton
        , IncludedToolbarBinding includedToolbar
        , RecyclerBinding includedPanel
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View vDivider
        , android.widget.ViewFlipper viewFlipper
    ) {
        // The base binding is set up with the root view and the count of observed local fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are matched to parameters by name, not position: the second parameter lands in
        // negativeButton and the first in positiveButton.
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.includedToolbar = includedToolbar;
        this.includedPanel = includedPanel;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.vDivider = vDivider;
        this.viewFlipper = viewFlipper;
    }
}
