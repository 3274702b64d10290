// Stand-in for Firebase Performance Monitoring's URL-connection wrapper
// (com.google.firebase.perf.network.FirebasePerfUrlConnection); firebase-perf is not served. No traces are
// recorded: instrument hands back the connection it is given, which then does the request itself.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
