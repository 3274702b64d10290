package app.inappmessage.hilt;

import c8.a_2;

import l7.b;

public final class InAppMessageViewModelKey implements a_2 {

    /**
     * The key is derived from that class name and changes whenever the name does.
     */
    public static String viewModelKey() {
        return b.d(InAppMessageViewModelName.getViewModelClassName());
    }

}
