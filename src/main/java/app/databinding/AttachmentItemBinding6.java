/*
 * Abstract holder for a list row that shows an attachment. It keeps final references to two image
 * views, a constraint container, two text views and a divider, and it exposes two bindable values:
 * a title string and an attachment item. A concrete subclass passes the views to the constructor
 * and must implement setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.AttachmentListItem;

public abstract class AttachmentItemBinding6 extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    /**
     * Protected so that a subclass can write it; getTitle returns it and may return null until a
     * title is set.
     */
    @Bindable
    protected String title;
    /**
     * No setter is declared here, so this stays null unless a subclass assigns it.
     */
    @Bindable
    protected AttachmentListItem attachment;
	public AttachmentItemBinding6(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView thumbnail
            , ImageView iconView
            , ConstraintLayout container
            , TextView descriptionText
            , TextView titleText
            , View divider
        ) {
		// The base class receives the binding component, the root view and the count of observed
		// local fields before the view references are stored.
		super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.iconView = iconView;
        this.container = container;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.divider = divider;
    }

public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public AttachmentListItem getAttachment() {
        return attachment;
    }
}
