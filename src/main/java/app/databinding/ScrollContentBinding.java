/*
 * Holds five views of a scrolling content layout in final fields set once by the constructor. The
 * views are an action button, a container, a scroll view, a title text and a body text. It
 * declares no bindable variables, so it offers view access only.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyText;

    public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ScrollView scrollView
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatTextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

}
