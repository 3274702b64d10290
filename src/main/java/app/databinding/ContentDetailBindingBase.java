/*
 * Holds final references to the views of a content detail screen, plus two bindable values, a
 * label string and a content object, for a concrete subclass to fill. The constructor passes the
 * root and local field count to ViewDataBinding and then stores each view it is handed. The
 * setters are abstract, so the subclass decides how a new value is stored and how the layout is
 * refreshed. The getters return whatever the subclass last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDetailBindingBase extends ViewDataBinding {

    /**
     * Each view reference is final and assigned once in the constructor, so it stays fixed for the
     * life of the binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageCenter;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.view.View dividerMiddle;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    /**
     * Written by the subclass's setLabel and returned unchanged by getLabel, so it reads as null
     * until a label has been set.
     */
    @Bindable
    protected String label;
    /**
     * Follows the same pattern as label: setContent in the subclass writes it, and getContent
     * reads it back, null until set.
     */
    @Bindable
    protected org.sollador.android.model.response.content.Content content;

    /**
     * The view arguments must arrive in this order. The three images share a type and so do the
     * three dividers, so swapped arguments would still compile but point fields at the wrong
     * views.
     */
    public ContentDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageCenter
        , android.widget.ImageView imageRight
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , android.view.View dividerMiddle
        , com.google.android.flexbox.FlexboxLayout tagsLayout
        , android.widget.TextView titleView
        , android.widget.TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.root = root;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.tagsLayout = tagsLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setContent(@Nullable org.sollador.android.model.response.content.Content content);

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public org.sollador.android.model.response.content.Content getContent() {
        return content;
    }
}
