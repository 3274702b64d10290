/*
 * Abstract parent of the banner binding. It holds the seven views that the concrete binding passes
 * to its constructor, along with the banner variable, and leaves setBanner to the subclass.
 * getBanner only returns the field, so it reflects whatever the subclass last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the advertise banner (final_advertise_banner); the concrete binding finds the views and fills them in.
 */
public abstract class BannerItemBinding extends ViewDataBinding {
    /**
     * The views are public final and set once in the constructor, so callers can read them
     * directly but never replace them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final com.google.android.material.button.MaterialButton bannerActionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bannerBackgroundImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bannerImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bannerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton escapeAdvertiseButton;
    @NonNull
    public final android.widget.ProgressBar escapeAdvertiseProgressbar;

    @Bindable
    protected org.sollador.android.model.response.banner.BannerV3 banner;

    /**
     * _localFieldCount is how many observable fields the binding tracks. The view arguments come
     * from the concrete binding in this fixed order.
     */
    protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.google.android.material.button.MaterialButton bannerActionButton
        , androidx.appcompat.widget.AppCompatImageView bannerBackgroundImageView
        , androidx.appcompat.widget.AppCompatImageView bannerImageView
        , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
        , androidx.appcompat.widget.AppCompatButton escapeAdvertiseButton
        , android.widget.ProgressBar escapeAdvertiseProgressbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bannerActionButton = bannerActionButton;
        this.bannerBackgroundImageView = bannerBackgroundImageView;
        this.bannerImageView = bannerImageView;
        this.bannerLayout = bannerLayout;
        this.escapeAdvertiseButton = escapeAdvertiseButton;
        this.escapeAdvertiseProgressbar = escapeAdvertiseProgressbar;
    }

    public abstract void setBanner(@Nullable org.sollador.android.model.response.banner.BannerV3 banner);

    @Nullable
    public org.sollador.android.model.response.banner.BannerV3 getBanner() {
        return banner;
    }
}
