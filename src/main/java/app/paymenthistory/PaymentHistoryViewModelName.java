/*
 * Supplies the fully qualified ViewModel class name that PaymentHistoryViewModelKey hands to
 * StringDecoder.decode.
 */
package app.paymenthistory;

public final class PaymentHistoryViewModelName {
    public static String getViewModelName() {
        return "org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistoryViewModel";
    }
}
