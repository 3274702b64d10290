package app.entrypoints;

import components.Component;
import components.ComponentManager;

/** Retrieves entry points from component holders. */
public final class EntryPoints {
  /** Returns an entry point interface for a component holder. */
  public static <T> T get(Object componentHolder, Class<T> entryPoint) {
    // A ComponentManager is unwrapped by recursing on its component until a Component is reached;
    // any other holder throws IllegalStateException.
    if (componentHolder instanceof Component) {
      // Class.cast throws ClassCastException if the component does not implement the requested
      // entry point.
      return entryPoint.cast(componentHolder);
    } else if (componentHolder instanceof ComponentManager) {
      return get(((ComponentManager) componentHolder).component(), entryPoint);
    }
    throw new IllegalStateException(
        String.format(
            "Given component holder %s does not implement %s or %s",
            componentHolder.getClass(),
            Component.class,
            ComponentManager.class));
  }
}
