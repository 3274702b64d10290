// Stand-in for fetch2 (com.tonyodev.fetch2.Priority): queued downloads start highest value first.
package com.tonyodev.fetch2;

public enum Priority {
    LOW(-1), NORMAL(0), HIGH(1);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
