/*
 * Declares the views and the two data variables, content and label, of a slider header for a
 * concrete binding subclass to fill in. The subclass finds the eleven views, passes them to the
 * constructor in its fixed order and implements both setters. The getters only return the stored
 * fields, and the views change later, when the subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the slider header (item_slider_header); the concrete binding finds the views and fills them in.
 */
public abstract class ContentDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPlay;
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView ivFav;
    @NonNull
    public final android.widget.ImageView ivShare;
    /**
     * A public field named root, alongside ViewDataBinding's getRoot. In ContentDetailBinding3
     * both hold the same view from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.view.View lytShadowBottom;
    @NonNull
    public final android.view.View lytShadowRight;
    @NonNull
    public final android.view.View lytShadowTop;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout sliderGenre;
    @NonNull
    public final android.widget.TextView txtDesc;
    @NonNull
    public final android.widget.TextView txtTitle;

    @Bindable
    protected org.sollador.android.model.response.content.Content content;
    /**
     * ContentDetailBinding3 passes this string to loadImageUrl for imageLeft rather than to a text
     * view.
     */
    @Bindable
    protected String label;

    /**
     * Arguments are assigned in this order, so a subclass that swaps same-typed views, such as the
     * three shadow Views or the two TextViews, compiles but puts them in the wrong fields.
     */
    protected ContentDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnPlay
        , android.widget.ImageView imageLeft
        , android.widget.ImageView ivFav
        , android.widget.ImageView ivShare
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.view.View lytShadowBottom
        , android.view.View lytShadowRight
        , android.view.View lytShadowTop
        , com.google.android.flexbox.FlexboxLayout sliderGenre
        , android.widget.TextView txtDesc
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.imageLeft = imageLeft;
        this.ivFav = ivFav;
        this.ivShare = ivShare;
        this.root = root;
        this.lytShadowBottom = lytShadowBottom;
        this.lytShadowRight = lytShadowRight;
        this.lytShadowTop = lytShadowTop;
        this.sliderGenre = sliderGenre;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    public abstract void setContent(@Nullable org.sollador.android.model.response.content.Content content);

    @Nullable
    public org.sollador.android.model.response.content.Content getContent() {
        return content;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return label;
    }
}
