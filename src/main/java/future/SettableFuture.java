package future;

/**
 * A ListenableFuture whose result may be set by a
 * {@link #complete} or {@link #completeExceptionally(Throwable)}
 * call.
 */
public final class SettableFuture<V> extends AbstractFuture.TrustedFuture<V> {
  /**
   * Creates a new {@code SettableFuture} that may be set at a later date.
   */
  public static <V> SettableFuture<V> create() {
    // Each call returns a new instance; nothing is cached or shared between callers.
    return new SettableFuture<>();
  }

  @Override
  public boolean complete(V rawResult) {
    // The return value comes straight from the superclass.
    return super.complete(rawResult);
  }

  @Override
  public boolean completeExceptionally(Throwable e) {
    return super.completeExceptionally(e);
  }
}
