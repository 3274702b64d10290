/*
 * Holds the views of a report dialog and inflates that dialog's layout. The views are a submit
 * button, a scroll view, a description input with its layout, and a reason spinner. The
 * one-argument inflate uses the default binding component and passes it to the two-argument form.
 * Both inflate with no parent and without attaching, so the caller must add the returned binding's
 * root view itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

import org.sollador.android.util.customView.Spinner;

public abstract class ReportDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText descriptionInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout descriptionLayout;
    @NonNull
    public final Spinner reasonSpinner;

    public ReportDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton submitButton
        , android.widget.ScrollView scrollView
        , com.google.android.material.textfield.TextInputEditText descriptionInput
        , com.google.android.material.textfield.TextInputLayout descriptionLayout
        , Spinner reasonSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.descriptionInput = descriptionInput;
        this.descriptionLayout = descriptionLayout;
        this.reasonSpinner = reasonSpinner;
    }

    @NonNull
    public static ReportDialogBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReportDialogBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the layout is inflated as a detached tree. Its root
        // layout parameters are not resolved against any container.
        return ViewDataBinding.<ReportDialogBinding2>inflateInternal(inflater, R.layout.dialog_report_layout, null, false, component);
    }
}
