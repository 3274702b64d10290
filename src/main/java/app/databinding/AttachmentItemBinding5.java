/*
 * Holds the views of an attachment row and two bindable values, an attachment item and a title.
 * The views are two image views, a layout container, name and size text views and a divider. The
 * constructor stores each view once in a final field, so the same view objects serve for the
 * binding's whole life. Getters return the current values, and only the title has a setter, which
 * is abstract and supplied by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.AttachmentListItem;

public abstract class AttachmentItemBinding5 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView thumbView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final View divider;
    /**
     * No setter for the attachment is declared here, so getAttachment returns null until a
     * subclass assigns this field.
     */
    @Bindable
    protected AttachmentListItem mAttachment;
    @Bindable
    protected String mTitle;

    public AttachmentItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView thumbView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , TextView nameView
        , TextView sizeView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.container = container;
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.divider = divider;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public AttachmentListItem getAttachment() {
        return mAttachment;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
