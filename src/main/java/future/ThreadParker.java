package future;

import java.util.concurrent.locks.LockSupport;

public final class ThreadParker {

  /**
   * Parks the current thread via {@link java.util.concurrent.locks.LockSupport#parkNanos(Object,
   * long)}, capping the timeout at {@link #INT_MAX_LOOP_TIMEOUT}.
   */
  public static void parkNanos(Object blocker, long nanos) {
    // Durations above the cap are clamped to it; zero or negative values pass through unchanged.
    LockSupport.parkNanos(blocker, Math.min(nanos, INT_MAX_LOOP_TIMEOUT));
  }

  /**
   * Integer.MAX_VALUE seconds, expressed in nanoseconds, including the last partial second.
   */
  private static final long INT_MAX_LOOP_TIMEOUT = 2147483647999999999L;
}
