package app.entrypoints;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/** Retrieves entry points from component holders. */
public final class EntryPoints {
  /** Returns an entry point interface for a component holder. */
  public static <T> T get(Object componentHolder, Class<T> entryPoint) {
    // A GeneratedComponentManager is unwrapped by recursing on its component until a
    // GeneratedComponent is reached; any other holder throws IllegalStateException.
    if (componentHolder instanceof GeneratedComponent) {
      // Class.cast throws ClassCastException if the component does not implement the requested
      // entry point.
      return entryPoint.cast(componentHolder);
    } else if (componentHolder instanceof GeneratedComponentManager) {
      return get(((GeneratedComponentManager<?>) componentHolder).generatedComponent(), entryPoint);
    }
    throw new IllegalStateException(
        String.format(
            "Given component holder %s does not implement %s or %s",
            componentHolder.getClass(),
            GeneratedComponent.class,
            GeneratedComponentManager.class));
  }
}
