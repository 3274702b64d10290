package app.qualeren;

import keys.Companion;

import strings.StringDecoder;

public final class QualeRenViewModelKey implements Companion {
    /**
     * The key is this view model name passed through the decoder.
     */
    public static String get() {
        return StringDecoder.decode(QualeRenViewModelName.getViewModelName());
    }
}
