/*
 * Defines an abstract binding that only holds view references for a countdown layout: a constraint
 * container, an image, a group, and title and body text views. A subclass constructor passes them
 * in, and they stay final afterwards. It declares no bindable variables, so any data reaches these
 * views from code outside it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CountdownBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final Group group;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    public CountdownBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group, AppCompatImageView imageView, ConstraintLayout constraintLayout, TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.imageView = imageView;
        this.container = constraintLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
