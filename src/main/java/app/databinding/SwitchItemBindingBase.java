/*
 * Holds the views of a row made of an icon, a title, a subtitle and a toggle switch inside a
 * constraint layout. Each view is received once from the subclass constructor and kept in a final
 * public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of an age range row (item_age_range); the concrete binding finds the views and fills them in.
 */
public abstract class SwitchItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The local field count goes straight to ViewDataBinding, and the view arguments are stored as
     * given, so subclasses must pass them in exactly this order.
     */
    protected SwitchItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.SwitchCompat toggleSwitch
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
