/*
 * Exposes the views of a panel with a primary and a secondary MaterialButton, a title and a body
 * text, as final fields that a subclass fills through the constructor. It declares no bindable
 * variable, so it carries view references only.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    /**
     * The leading three arguments configure ViewDataBinding, and the four views are stored
     * unchanged.
     */
    public DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

}
