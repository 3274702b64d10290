/*
 * Declares the abstract binding for a toolbar header. It holds back and menu buttons, logo and
 * background images, a title, a badge image, a tab layout and a view pager. Subclasses pass the
 * inflated views into the constructor, which stores each in a public final field; no variables are
 * bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnBack;

    @NonNull
    public final android.widget.ImageButton btnMenu;

    @NonNull
    public final android.widget.ImageView imgLogo;

    @NonNull
    public final android.widget.ImageView imgBackground;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Typed as ScaleableTabLayout, so changing the view type in the layout also means changing
     * this field and the matching constructor parameter.
     */
    @NonNull
    public final org.sollador.android.util.customView.ScaleableTabLayout tabLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final android.widget.ImageView ivFeedBadge;

    /**
     * Arguments are stored as given, and ivFeedBadge comes last in both the parameter list and the
     * fields.
     */
    public MainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton btnBack,
        android.widget.ImageButton btnMenu,
        android.widget.ImageView imgLogo,
        android.widget.ImageView imgBackground,
        androidx.constraintlayout.widget.ConstraintLayout container,
        org.sollador.android.util.customView.ScaleableTabLayout tabLayout,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView txtTitle,
        androidx.viewpager.widget.ViewPager viewPager,
        android.widget.ImageView ivFeedBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnMenu = btnMenu;
        this.imgLogo = imgLogo;
        this.imgBackground = imgBackground;
        this.container = container;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
        this.ivFeedBadge = ivFeedBadge;
    }
}
