/*
 * Abstract connector base with public defaults: port 1024, timeout 5 * 1000 = 5000, protocol
 * dontCare. It exposes getters for port and protocol.
 */
package app.net;

public abstract class BaseConnector implements Connector {

    public enum Protocol {
        dontCare, udpTcp, tcp,
    }

    public int port = 1024;
    public int timeout = 5 * 1000;
    public Protocol protocol = Protocol.dontCare;


    @Override
    public int getPort() {
        return port;
    }

    public Protocol getProtocol() {
        return protocol;
    }
}
