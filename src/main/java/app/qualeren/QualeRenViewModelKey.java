/*
 * Returns the club ViewModel class name after it passes through StringDecoder.decode.
 */
package app.qualeren;


import strings.StringDecoder;

public final class QualeRenViewModelKey {
    public static String get() {
        return StringDecoder.decode(QualeRenViewModelName.getViewModelName());
    }
}
