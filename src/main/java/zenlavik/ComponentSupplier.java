package zenlavik;

/**
 * Supplies a component.
 */
public interface ComponentSupplier<T> {
  /**
   * Raw uses of this interface return Object, so callers cast the result themselves.
   */
  T getComponent();
}
