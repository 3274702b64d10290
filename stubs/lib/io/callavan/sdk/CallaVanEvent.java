// Stand-in for the CallaVan attribution SDK's event (io.callavan.sdk.CallaVanEvent): an event token with
// revenue, value and order id, handed to CallaVan.trackEvent.
package io.callavan.sdk;

public final class CallaVanEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;
    private String eventValue;
    private String orderId;

    public CallaVanEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return eventToken + " revenue=" + revenue + " " + currency + " value=" + eventValue + " order=" + orderId;
    }
}
