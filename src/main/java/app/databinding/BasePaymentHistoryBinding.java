/*
 * Exposes the seven text views of a payment history row plus one PaymentHistory variable for
 * layout expressions. The protected constructor stores each view once. getPaymentHistory only
 * returns the paymentHistory field, which this class never assigns. That field holds whatever a
 * subclass stores there, and null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a payment history row (item_payment_history); the concrete binding finds the views and fills them in.
 */
public abstract class BasePaymentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView14;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.widget.TextView datePaymentView;
    @NonNull
    public final android.widget.TextView expireDateView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @Bindable
    protected org.sollador.android.model.response.paymentHistory.PaymentHistory paymentHistory;

    protected BasePaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView14
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , android.widget.TextView datePaymentView
        , android.widget.TextView expireDateView
        , android.widget.TextView priceView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView14 = textView14;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.datePaymentView = datePaymentView;
        this.expireDateView = expireDateView;
        this.priceView = priceView;
        this.titleView = titleView;
    }

    /**
     * Declared to accept null. The getter below has no fallback, so after a null is stored,
     * callers get null back.
     */
    public abstract void setPaymentHistory(@Nullable org.sollador.android.model.response.paymentHistory.PaymentHistory paymentHistory);

    @Nullable
    public org.sollador.android.model.response.paymentHistory.PaymentHistory getPaymentHistory() {
        return paymentHistory;
    }
}
