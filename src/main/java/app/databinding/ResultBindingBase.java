/*
 * Exposes the views of the award details screen as public final fields: four MaterialButtons, a
 * CardView, a plain View, an image button, two ImageViews and three TextViews. The subclass finds
 * each view and passes it to the constructor, which only stores it. Nothing here reads or changes
 * the views; code holding the binding sets text, images and click handlers through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the award details screen (fragment_award_details); the concrete binding finds the views and fills them in.
 */
public abstract class ResultBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton historyButton;
    /**
     * Typed as a MaterialButton rather than a TextView, so callers work with it through the button
     * API.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton yourScoreTextView;
    @NonNull
    public final androidx.cardview.widget.CardView cvDetails;
    /**
     * Typed as a plain View, so without a cast only generic view properties such as visibility can
     * be set on it.
     */
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageButtonToolbarNavigation;
    @NonNull
    public final android.widget.ImageView imageViewAwardHeaderAd;
    @NonNull
    public final android.widget.ImageView imageViewAward;
    @NonNull
    public final android.widget.TextView textViewDescription;
    @NonNull
    public final android.widget.TextView scoreNeedText;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final com.google.android.material.button.MaterialButton giftButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton sendButton;

    /**
     * The twelve parameters are positional, and four of them share the MaterialButton type, so
     * passing two of them in the wrong order would still compile but put the wrong button in each
     * field.
     */
    protected ResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton historyButton
        , com.google.android.material.button.MaterialButton yourScoreTextView
        , androidx.cardview.widget.CardView cvDetails
        , android.view.View divider2
        , androidx.appcompat.widget.AppCompatImageButton imageButtonToolbarNavigation
        , android.widget.ImageView imageViewAwardHeaderAd
        , android.widget.ImageView imageViewAward
        , android.widget.TextView textViewDescription
        , android.widget.TextView scoreNeedText
        , android.widget.TextView titleTextView
        , com.google.android.material.button.MaterialButton giftButton
        , com.google.android.material.button.MaterialButton sendButton
    ) {
        // Java requires the super call first, so ViewDataBinding is set up with the local field
        // count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.historyButton = historyButton;
        this.yourScoreTextView = yourScoreTextView;
        this.cvDetails = cvDetails;
        this.divider2 = divider2;
        this.imageButtonToolbarNavigation = imageButtonToolbarNavigation;
        this.imageViewAwardHeaderAd = imageViewAwardHeaderAd;
        this.imageViewAward = imageViewAward;
        this.textViewDescription = textViewDescription;
        this.scoreNeedText = scoreNeedText;
        this.titleTextView = titleTextView;
        this.giftButton = giftButton;
        this.sendButton = sendButton;
    }
}
