/*
 * Keeps the eight star details views as final public fields, each assigned once by the constructor
 * from the views a subclass passes in. It also declares bindPerson for the subclass to fill in the
 * name and photo. Nothing in this class tracks observable data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the star details screen (fragment_star_details); the concrete binding finds the views and fills them in.
 */
public abstract class PersonDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ViewFlipper contentSwitcher;
    /**
     * In PersonDetailBinding this field is filled from the view with id iv_follow.
     */
    @NonNull
    public final android.widget.ImageView followButton;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView movieRecycler;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView seriesRecycler;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * The views are stored in parameter order, so a subclass must pass them in exactly this order.
     * _localFieldCount goes unchanged to ViewDataBinding, which makes that many observer slots;
     * PersonDetailBinding passes 0.
     */
    protected PersonDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ViewFlipper contentSwitcher
        , android.widget.ImageView followButton
        , android.widget.ProgressBar loadingView
        , androidx.recyclerview.widget.RecyclerView movieRecycler
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView seriesRecycler
        , com.google.android.material.tabs.TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentSwitcher = contentSwitcher;
        this.followButton = followButton;
        this.loadingView = loadingView;
        this.movieRecycler = movieRecycler;
        this.scrollView = scrollView;
        this.seriesRecycler = seriesRecycler;
        this.tabLayout = tabLayout;
    }

    /** Shows the person's name and photo; a null response leaves them as they are. */
    public abstract void bindPerson(@Nullable org.sollador.android.model.response.GetPersonResponse person);
}
