/*
 * Abstract holder for a dialog layout with three material buttons (positive, negative and
 * neutral), a constraint container, an action text, and message and title texts. It declares no
 * bindable variables. A subclass passes the inflated views to the constructor, which forwards the
 * binding component, root and local field count to the base class. It then stores each view in a
 * final field that callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton neutralButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
	public DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton positiveButton
            , MaterialButton negativeButton
            , MaterialButton neutralButton
            , ConstraintLayout container
            , AppCompatTextView actionText
            , TextView messageText
            , TextView titleText
        ) {
		// The fields are marked non-null, but nothing here checks the arguments, so the caller
		// must pass every view.
		super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.container = container;
        this.actionText = actionText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
