/*
 * Static helper that stores the given AppExecutors in a FragmentPaymentHistory's appExecutors
 * field, replacing whatever it held before.
 */
package app.paymenthistory;

import org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistory;

import app.adapter.AppExecutors;

public final class PaymentHistoryFieldSetter {
    public static void setFragmentField(FragmentPaymentHistory history,
                                        AppExecutors appExecutors) {
        history.appExecutors = appExecutors;
    }
}
