/*
 * Lets the component build StateManager instances. The config and settings are fetched eagerly on
 * each call, while the listener registry and executor are handed over as lazy handles.
 */
package oblanex;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a StateManager each time get() is called, pulling its dependencies from the providers given
 * at construction.
 */
public final class ExtractorFactory implements Provider<StateManager> {

  public final Provider<ExtractionConfig> configProvider;
  public final Provider<ListenerRegistry> listenerProvider;
  public final Provider<SettingsStore> settingsProvider;
  public final Provider<Executor> executorProvider;

  public ExtractorFactory(final Provider<ExtractionConfig> configProvider,
                      final Provider<ListenerRegistry> listenerProvider,
                      final Provider<SettingsStore> settingsProvider,
                      final Provider<Executor> executorProvider) {
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public StateManager get() {
    final ExtractionConfig config = configProvider.get();
    // In the component this provider is a DelegateFactory that is bound only after this factory is
    // created. Wrapping it in DoubleCheck.lazy postpones the lookup until StateManager first uses
    // it, and then caches the result.
    final Lazy registryLazy = DoubleCheck.lazy(listenerProvider);
    final SettingsStore store = settingsProvider.get();
    final Lazy executorLazy = DoubleCheck.lazy(executorProvider);
    return new StateManager(config, registryLazy, store, executorLazy);
  }
}
