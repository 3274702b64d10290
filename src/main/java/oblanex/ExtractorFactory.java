package oblanex;

import java.util.concurrent.Executor;

/**
 * Builds a StateManager each time a() is called, pulling its dependencies from the providers given
 * at construction.
 */
public final class ExtractorFactory implements y3.a0_2<StateManager> {

  public final y3.a0_2<ExtractionConfig> configProvider;
  public final y3.a0_2<ListenerRegistry> listenerProvider;
  public final y3.a0_2<SettingsStore> settingsProvider;
  public final y3.a0_2<Executor> executorProvider;

  public ExtractorFactory(final y3.a0_2<ExtractionConfig> configProvider,
                      final y3.a0_2<ListenerRegistry> listenerProvider,
                      final y3.a0_2<SettingsStore> settingsProvider,
                      final y3.a0_2<Executor> executorProvider) {
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public StateManager a() {
    final ExtractionConfig config = configProvider.a();
    final y3.x_2 registryLazy = y3.z_2.c(listenerProvider);
    final SettingsStore store = settingsProvider.a();
    final y3.x_2 executorLazy = y3.z_2.c(executorProvider);
    return new StateManager(config, registryLazy, store, executorLazy);
  }
}
