package app.net;

import java.io.IOException;
import java.net.InetAddress;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;

public interface Connector {

    /**
     * Sends query to host:port and blocks until a DnsQueryResult arrives.
     */
    DnsQueryResult connect(DnsMessage query, InetAddress host, int port) throws IOException;

    int getPort();

    interface Listener {
        void onResult(DnsMessage query, DnsQueryResult response);
    }

}
