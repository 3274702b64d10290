/*
 * Holds six views of one layout as public final fields for a subclass to fill: two Material
 * buttons, a ConstraintLayout, a text input, a CustomSpinner and a TextView. It declares no
 * binding variables, so a subclass only supplies views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the create play-list dialog (create_play_list_dialog); the concrete binding finds the views and fills them in.
 */
public abstract class SearchFormBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton searchButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText queryInput;
    @NonNull
    public final org.sollador.android.util.customView.CustomSpinner categorySpinner;
    @NonNull
    public final android.widget.TextView titleText;

    protected SearchFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton searchButton
        , com.google.android.material.button.MaterialButton clearButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.textfield.TextInputEditText queryInput
        , org.sollador.android.util.customView.CustomSpinner categorySpinner
        , android.widget.TextView titleText
    ) {
        // The superclass receives the binding component, the root and the local field count. The
        // six views are then stored exactly in parameter order. A subclass must pass them in that
        // order, because swapping the two MaterialButtons would still compile but bind the wrong
        // view to each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.queryInput = queryInput;
        this.categorySpinner = categorySpinner;
        this.titleText = titleText;
    }
}
