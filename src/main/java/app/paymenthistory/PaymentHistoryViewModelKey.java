/*
 * Returns the payment history ViewModel class name after passing it through StringDecoder.decode.
 */
package app.paymenthistory;


import strings.StringDecoder;

public final class PaymentHistoryViewModelKey {
    public static String get() {
        return StringDecoder.decode(PaymentHistoryViewModelName.getViewModelName());
    }
}
