// Stand-in for fetch2 (com.tonyodev.fetch2.Status): state of a download, with its int value.
package com.tonyodev.fetch2;

public enum Status {
    NONE(0), QUEUED(1), DOWNLOADING(2), PAUSED(3), COMPLETED(4), CANCELLED(5), FAILED(6), REMOVED(7), DELETED(8), ADDED(9);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
