/*
 * Exposes one shared TaskProvider, created when the class loads.
 */
package oblanex;

public final class ProviderHolder {

  public static final TaskProvider INSTANCE = new TaskProvider();

  public static TaskProvider getInstance() {
    return INSTANCE;
  }
}
