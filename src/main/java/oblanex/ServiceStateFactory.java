/*
 * Provider that creates a new ServiceState on each get(), built from the state manager, config and
 * notifier. In the component all three inputs are DoubleCheck-memoised, so different ServiceState
 * objects share those instances.
 */
package oblanex;

import javax.inject.Provider;

public final class ServiceStateFactory implements Provider<ServiceState> {

  public final Provider<StateManager> stateManagerProvider;
  public final Provider<ExtractionConfig> configProvider;
  public final Provider<Notifier> notifierProvider;

  public ServiceStateFactory(final Provider<StateManager> stateManagerProvider,
                             final Provider<ExtractionConfig> configProvider,
                             final Provider<Notifier> notifierProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.configProvider = configProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public ServiceState get() {
    final StateManager manager = stateManagerProvider.get();
    final ExtractionConfig config = configProvider.get();
    final Notifier notifier = notifierProvider.get();
    return new ServiceState(manager, config, notifier);
  }
}
