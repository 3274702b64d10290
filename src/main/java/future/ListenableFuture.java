package future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts completion listeners.
 */
public interface ListenableFuture<V> extends Future<V> {
  /**
   * Registers a listener to be run on the given executor once the {@code Future} is done.
   *
   * @param listener the listener to run when the {@code Future} is done
   * @param executor the executor to run the listener in
   */
  void addListener(Runnable listener, Executor executor);
}
