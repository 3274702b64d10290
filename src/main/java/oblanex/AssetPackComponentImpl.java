/*
 * Builds the asset-pack extraction object graph and fills the fields of an
 * AssetPackExtractionService. The constructor stores the scope and runs initialize, which creates
 * providers in dependency order. Every provider except the context binder is memoised through
 * DoubleCheck, directly or through a delegate, so each yields one shared instance per component.
 * Two dependency cycles, the listener registry and the task queue, are broken with DelegateFactory
 * placeholders that are handed to dependents first and bound later. Call inject only after
 * construction, since it pulls from these providers.
 */
package oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AssetPackComponentImpl implements AssetPackComponent {

  /**
   * Source of the Android context: the context binder wraps it, and inject reads the context from
   * it directly.
   */
  public final ComponentScope component;

  public Provider<Context> contextProvider;
  public Provider<LocalFileConfig> localFileConfigProvider;
  public Provider<ExtractionConfig> configProvider;
  public Provider<SettingsStore> settingsProvider;
  public Provider<ExtractionService> serviceProvider;
  public Provider<String> packNameProvider;
  public Provider<ListenerRegistry> listenerRegistryProvider;
  public Provider<Executor> executorProvider;
  public Provider<StateManager> stateManagerProvider;
  public Provider<ExtractionTaskQueue> taskQueueProvider;
  public Provider<ExtractionScheduler> schedulerProvider;
  public Provider<ChunkNotifier> notifierProvider;
  public Provider<PackValidator> validatorProvider;
  public Provider<PackDownloader> downloaderProvider;
  public Provider<ExtractionSession> sessionProvider;
  public Provider<Notifier> notifierHolderProvider;
  public Provider<ServiceState> stateProvider;
  public Provider<ExtractionDispatcher> schedulerHolderProvider;
  public Provider<TaskRunner> taskRunnerProvider;
  public Provider<LicenseChecker> licenseProvider;
  public Provider<Executor> executorHolderProvider;
  public Provider<PackCleaner> cleanerProvider;
  public Provider<NotificationHelper> notificationProvider;
  public Provider<AssetPackExtractor> jobProvider;
  public Provider<Object> serviceHolderProvider;

  public AssetPackComponentImpl(final ComponentScope component) {
    this.component = component;
    // Every provider field stays null until this runs, so inject would fail on jobProvider if it
    // were skipped.
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    final ContextModuleBinder contextBinder = new ContextModuleBinder(this.component);
    contextProvider = contextBinder;
    // DoubleCheck.provider builds the value on the first get() and returns that same instance on
    // every later call.
    localFileConfigProvider = DoubleCheck.provider(new LocalFileProvider(contextBinder));
    configProvider = DoubleCheck.provider(new StorageProvider(contextProvider, localFileConfigProvider));
    settingsProvider = DoubleCheck.provider(ThreadFactoryHolder.create());
    serviceProvider = DoubleCheck.provider(new StorageManager(contextProvider, settingsProvider));
    packNameProvider = DoubleCheck.provider(new ContextBinder(contextProvider));
    // Delegates are bound further down, once the providers they depend on exist.
    listenerRegistryProvider = new DelegateFactory<>();
    executorProvider = DoubleCheck.provider(ExecutorModule_CreateFactory.create());
    // This receives the listener registry placeholder before its delegate is bound.
    // ExtractorFactory defers that lookup lazily, so nothing reads the placeholder while the graph
    // is still being wired.
    stateManagerProvider = DoubleCheck.provider(new ExtractorFactory(configProvider, listenerRegistryProvider, settingsProvider, executorProvider));
    // Placeholder for the task queue. ExtractionWorker needs the dispatcher, the dispatcher needs
    // the scheduler, and the scheduler needs the task queue. The scheduler therefore gets this
    // unbound delegate.
    final DelegateFactory<ExtractionTaskQueue> taskQueueDelegate = new DelegateFactory<>();
    taskQueueProvider = taskQueueDelegate;
    schedulerProvider = DoubleCheck.provider(new ExtractionSchedulerFactory(configProvider, listenerRegistryProvider, taskQueueDelegate, settingsProvider));
    notifierProvider = DoubleCheck.provider(new ChunkReader(configProvider));
    validatorProvider = DoubleCheck.provider(new PackLoader(configProvider));
    downloaderProvider = DoubleCheck.provider(new ExtractionRunner(configProvider, listenerRegistryProvider, stateManagerProvider, executorProvider, settingsProvider));
    sessionProvider = DoubleCheck.provider(new ExtractionPreparer(configProvider, listenerRegistryProvider));
    notifierHolderProvider = DoubleCheck.provider(new ProgressTracker(listenerRegistryProvider));
    stateProvider = DoubleCheck.provider(new ServiceStateFactory(stateManagerProvider, configProvider, notifierHolderProvider));
    schedulerHolderProvider = DoubleCheck.provider(new ExtractionRouter(stateManagerProvider, listenerRegistryProvider, schedulerProvider, notifierProvider, validatorProvider, downloaderProvider, sessionProvider, stateProvider));
    taskRunnerProvider = DoubleCheck.provider(ProviderHolder.getInstance());
    licenseProvider = DoubleCheck.provider(LicenseCheckerFactory.create());
    executorHolderProvider = DoubleCheck.provider(ExecutorHolder.create());
    // Closes the task-queue cycle now that the dispatcher exists. A DelegateFactory accepts one
    // delegate, so this binding must happen exactly once.
    DelegateFactory.setDelegate(taskQueueProvider, DoubleCheck.provider(new ExtractionWorker(contextProvider, stateManagerProvider, schedulerHolderProvider, listenerRegistryProvider, settingsProvider, taskRunnerProvider, licenseProvider, executorProvider, executorHolderProvider)));
    cleanerProvider = DoubleCheck.provider(new PackRegistrar(packNameProvider, taskQueueProvider, settingsProvider, contextProvider, localFileConfigProvider, executorProvider));
    // Closes the listener registry cycle. ServiceBinder needs the cleaner, the cleaner needs the
    // task queue, and the task queue's worker needs this registry.
    DelegateFactory.setDelegate(listenerRegistryProvider, DoubleCheck.provider(new ServiceBinder(contextProvider, serviceProvider, cleanerProvider)));
    notificationProvider = DoubleCheck.provider(NotificationHelperFactory.create(contextProvider));
    jobProvider = DoubleCheck.provider(new ExtractionJob(configProvider, listenerRegistryProvider, taskQueueProvider, notificationProvider, stateManagerProvider, settingsProvider, taskRunnerProvider, executorProvider));
    serviceHolderProvider = DoubleCheck.provider(new ExtractionHandler(jobProvider, contextProvider));
  }

  @Override
  public void inject(final AssetPackExtractionService service) {
    service.b = ContextModuleBinder.provideContext(component);
    // The first get() here builds the extraction job and, through it, the providers it depends on.
    service.c = jobProvider.get();
    service.d = configProvider.get();
  }
}
