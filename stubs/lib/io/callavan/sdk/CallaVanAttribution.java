// Stand-in for the CallaVan attribution SDK's attribution record (see CallaVan): the fields the app reads.
package io.callavan.sdk;

public final class CallaVanAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
}
