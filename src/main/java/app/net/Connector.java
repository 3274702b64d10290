package app.net;

import java.io.IOException;
import java.net.InetAddress;

import message.Message;
import result.QueryResult;

public interface Connector {

    /**
     * Sends query to host:port and blocks until a QueryResult arrives.
     */
    QueryResult connect(Message query, InetAddress host, int port) throws IOException;

    int getPort();

    interface Listener {
        void onResult(Message query, QueryResult response);
    }

}
