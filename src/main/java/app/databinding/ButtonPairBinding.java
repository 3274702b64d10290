package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the no-subscription dialog (dialog_no_subscription); the concrete binding finds the views and fills them in.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnFreeSubscription;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubscribe;

    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnFreeSubscription
        , com.google.android.material.button.MaterialButton btnSubscribe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFreeSubscription = btnFreeSubscription;
        this.btnSubscribe = btnSubscribe;
    }
}
