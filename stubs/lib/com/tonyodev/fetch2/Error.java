// Stand-in for fetch2 (com.tonyodev.fetch2.Error): why a request or a download failed.
package com.tonyodev.fetch2;

public enum Error {
    NONE(-1), UNKNOWN(0), NO_NETWORK_CONNECTION(1), CONNECTION_TIMED_OUT(2), HTTP_NOT_FOUND(3),
    REQUEST_NOT_SUCCESSFUL(4), UNKNOWN_IO_ERROR(5), REQUEST_ALREADY_EXIST(6), DOWNLOAD_NOT_FOUND(7), FETCH_CLOSED(8);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
