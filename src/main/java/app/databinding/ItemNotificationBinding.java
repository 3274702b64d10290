/*
 * Declares the views and the message variable of a notification row for a concrete binding to
 * fill. The constructor stores seven views found by the subclass, and setVm is left abstract so
 * the subclass can flag a rebind. getVm reads the stored message back. The protected mVm field is
 * shared state that the subclass writes and then reads when it binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a notification row (item_notification); the concrete binding finds the views and fills them in.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView categoryTitle;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final android.view.View itemContainer;
    @NonNull
    public final android.widget.ImageView primaryBadge;
    @NonNull
    public final android.widget.ImageView secondaryBadge;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Marked Bindable so the subclass can report changes to this property to observers.
     */
    @Bindable
    protected org.sollador.android.model.response.appMessage.AppMessage mVm;

    /**
     * The argument order must match the subclass call, which passes array slots 1 to 7 in this
     * same order.
     */
    protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView categoryTitle
        , android.widget.TextView dateView
        , android.widget.ImageView imageView
        , android.view.View itemContainer
        , android.widget.ImageView primaryBadge
        , android.widget.ImageView secondaryBadge
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryTitle = categoryTitle;
        this.dateView = dateView;
        this.imageView = imageView;
        this.itemContainer = itemContainer;
        this.primaryBadge = primaryBadge;
        this.secondaryBadge = secondaryBadge;
        this.titleView = titleView;
    }

    /**
     * The subclass stores vm into mVm, marks it dirty and schedules a rebind.
     */
    public abstract void setVm(@Nullable org.sollador.android.model.response.appMessage.AppMessage vm);

    @Nullable
    public org.sollador.android.model.response.appMessage.AppMessage getVm() {
        // Returns the last message passed to setVm, or null before any call.
        return mVm;
    }
}
