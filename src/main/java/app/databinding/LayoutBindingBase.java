/*
 * Stores final references to a button, a LinearLayout container and two text views supplied by a
 * subclass, with no bindable variables. The constructor only hands the root and field count to
 * ViewDataBinding and keeps the four views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    /**
     * titleView is a plain TextView while subtitleView is an AppCompatTextView, so subclasses must
     * pass views of those types in this order.
     */
    public LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.LinearLayout container
        , android.widget.TextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
