/*
 * Abstract base for the report dialog binding. It stores the close and ok buttons, the text field
 * and its input layout, the report item spinner and the title view as public final fields. It
 * declares no bindable variables, so callers work with the dialog only through these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the report dialog (dialog_report); the concrete binding finds the views and fills them in.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnOk;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout input;
    @NonNull
    public final org.sollador.android.util.customView.Spinner spReportItem;
    @NonNull
    public final android.widget.TextView txtTitle;

    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnClose
        , com.google.android.material.button.MaterialButton btnOk
        , com.google.android.material.textfield.TextInputEditText edt
        , com.google.android.material.textfield.TextInputLayout input
        , org.sollador.android.util.customView.Spinner spReportItem
        , android.widget.TextView txtTitle
    ) {
        // Each field is assigned once, after super has run. Being final, the views cannot be
        // swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.edt = edt;
        this.input = input;
        this.spReportItem = spReportItem;
        this.txtTitle = txtTitle;
    }
}
