// Stand-in for the CallaVan attribution SDK (io.callavan.sdk.CallaVan), an install-attribution and
// event-tracking service that can't be had. Plain stand-in: no attribution is ever known (an
// unattributed install) and tracked events are only written to the log.
package io.callavan.sdk;

import android.util.Log;

public final class CallaVan {
    private CallaVan() {
    }

    /** The attribution of this install, or null while none is known; this stand-in never knows one. */
    public static CallaVanAttribution getAttribution() {
        return null;
    }

    public static void trackEvent(CallaVanEvent event) {
        Log.i("CallaVan", "event " + event);
    }
}
