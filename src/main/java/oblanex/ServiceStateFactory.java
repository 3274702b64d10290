package oblanex;

/**
 * Each call fetches the manager, config and notifier in that order and wraps them in a new
 * ServiceState, without keeping any instance.
 */
public final class ServiceStateFactory implements y3.a0_2<ServiceState> {

  public final y3.a0_2<StateManager> stateManagerProvider;
  public final y3.a0_2<ExtractionConfig> configProvider;
  public final y3.a0_2<Notifier> notifierProvider;

  public ServiceStateFactory(final y3.a0_2<StateManager> stateManagerProvider,
                             final y3.a0_2<ExtractionConfig> configProvider,
                             final y3.a0_2<Notifier> notifierProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.configProvider = configProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public ServiceState a() {
    final StateManager manager = stateManagerProvider.a();
    final ExtractionConfig config = configProvider.a();
    final Notifier notifier = notifierProvider.a();
    return new ServiceState(manager, config, notifier);
  }
}
