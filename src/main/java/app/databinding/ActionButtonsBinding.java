/*
 * Declares the abstract binding for a layout with a row of action buttons, a title and a status
 * text. Subclasses pass the inflated views into the constructor, which stores each one in a public
 * final field so callers reach them directly. It also carries one bindable Boolean, selected. Each
 * subclass implements its setter, and getSelected returns the stored value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnRotate;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnFlipVertical;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnFlipHorizontal;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnBack;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnClose;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnPlay;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnRetry;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;

    @NonNull
    public final android.widget.LinearLayout layoutButtons;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    @NonNull
    public final android.widget.TextView txtStatus;

    @Bindable
    protected Boolean selected;

    public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnSave,
        com.google.android.material.button.MaterialButton btnRotate,
        com.google.android.material.button.MaterialButton btnFlipVertical,
        com.google.android.material.button.MaterialButton btnFlipHorizontal,
        com.google.android.material.button.MaterialButton btnBack,
        com.google.android.material.button.MaterialButton btnClose,
        com.google.android.material.button.MaterialButton btnPlay,
        com.google.android.material.button.MaterialButton btnRetry,
        com.google.android.material.button.MaterialButton btnCancel,
        android.widget.LinearLayout layoutButtons,
        androidx.appcompat.widget.AppCompatTextView txtTitle,
        android.widget.TextView txtStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnRotate = btnRotate;
        this.btnFlipVertical = btnFlipVertical;
        this.btnFlipHorizontal = btnFlipHorizontal;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnPlay = btnPlay;
        this.btnRetry = btnRetry;
        this.btnCancel = btnCancel;
        this.layoutButtons = layoutButtons;
        this.txtTitle = txtTitle;
        this.txtStatus = txtStatus;
    }

    /**
     * Implemented by concrete subclasses. getSelected only reads the field, so it reflects
     * whatever value the subclass stores here.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }
}
