package app.paymenthistory;

import keys.Companion;

import strings.StringDecoder;

public final class PaymentHistoryViewModelKey implements Companion {
    /**
     * The key is this view model name passed through the decoder.
     */
    public static String get() {
        return StringDecoder.decode(PaymentHistoryViewModelName.getViewModelName());
    }
}
