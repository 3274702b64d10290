package oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import java.util.concurrent.Executor;

/**
 * Builds every provider once, in initialize. The statement order follows dependencies: a provider
 * must exist before any factory that takes it as an argument.
 */
public final class AssetPackComponentImpl implements AssetPackComponent {

  public final ComponentScope component;

  public y3.a0_2<Context> contextProvider;
  public y3.a0_2<LocalFileConfig> localFileConfigProvider;
  public y3.a0_2<ExtractionConfig> configProvider;
  public y3.a0_2<SettingsStore> settingsProvider;
  public y3.a0_2<ExtractionService> serviceProvider;
  public y3.a0_2<String> packNameProvider;
  public y3.a0_2<ListenerRegistry> listenerRegistryProvider;
  public y3.a0_2<Executor> executorProvider;
  public y3.a0_2<StateManager> stateManagerProvider;
  public y3.a0_2<ExtractionTaskQueue> taskQueueProvider;
  public y3.a0_2<ExtractionScheduler> schedulerProvider;
  public y3.a0_2<ChunkNotifier> notifierProvider;
  public y3.a0_2<PackValidator> validatorProvider;
  public y3.a0_2<PackDownloader> downloaderProvider;
  public y3.a0_2<ExtractionSession> sessionProvider;
  public y3.a0_2<Notifier> notifierHolderProvider;
  public y3.a0_2<ServiceState> stateProvider;
  public y3.a0_2<ExtractionDispatcher> schedulerHolderProvider;
  public y3.a0_2<TaskRunner> taskRunnerProvider;
  public y3.a0_2<x3.a_2> licenseProvider;
  public y3.a0_2<Executor> executorHolderProvider;
  public y3.a0_2<PackCleaner> cleanerProvider;
  public y3.a0_2<b4.a_2> notificationProvider;
  public y3.a0_2<AssetPackExtractor> jobProvider;
  public y3.a0_2<Object> serviceHolderProvider;

  public AssetPackComponentImpl(final ComponentScope component) {
    this.component = component;
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // The same binder serves as the context provider and feeds the local file config.
    final ContextModuleBinder contextBinder = new ContextModuleBinder(this.component);
    contextProvider = contextBinder;
    localFileConfigProvider = y3.z_2.b(new LocalFileProvider(contextBinder));
    configProvider = y3.z_2.b(new StorageProvider(contextProvider, localFileConfigProvider));
    settingsProvider = y3.z_2.b(ThreadFactoryHolder.create());
    serviceProvider = y3.z_2.b(new StorageManager(contextProvider, settingsProvider));
    packNameProvider = y3.z_2.b(new ContextBinder(contextProvider));
    // Delegates are bound further down, once the providers they depend on exist.
    listenerRegistryProvider = new y3.y_2<>();
    executorProvider = y3.z_2.b(ExecutorModule_CreateFactory.create());
    stateManagerProvider = y3.z_2.b(new ExtractorFactory(configProvider, listenerRegistryProvider, settingsProvider, executorProvider));
    // The scheduler factory gets this placeholder because ExtractionWorker, its eventual target,
    // itself needs schedulerHolderProvider, which is built from the scheduler.
    final y3.y_2<ExtractionTaskQueue> taskQueueDelegate = new y3.y_2<>();
    taskQueueProvider = taskQueueDelegate;
    schedulerProvider = y3.z_2.b(new ExtractionSchedulerFactory(configProvider, listenerRegistryProvider, taskQueueDelegate, settingsProvider));
    notifierProvider = y3.z_2.b(new ChunkReader(configProvider));
    validatorProvider = y3.z_2.b(new PackLoader(configProvider));
    downloaderProvider = y3.z_2.b(new ExtractionRunner(configProvider, listenerRegistryProvider, stateManagerProvider, executorProvider, settingsProvider));
    sessionProvider = y3.z_2.b(new ExtractionPreparer(configProvider, listenerRegistryProvider));
    notifierHolderProvider = y3.z_2.b(new ProgressTracker(listenerRegistryProvider));
    stateProvider = y3.z_2.b(new ServiceStateFactory(stateManagerProvider, configProvider, notifierHolderProvider));
    schedulerHolderProvider = y3.z_2.b(new ExtractionRouter(stateManagerProvider, listenerRegistryProvider, schedulerProvider, notifierProvider, validatorProvider, downloaderProvider, sessionProvider, stateProvider));
    taskRunnerProvider = y3.z_2.b(ProviderHolder.getInstance());
    licenseProvider = y3.z_2.b(x3.c.b());
    executorHolderProvider = y3.z_2.b(ExecutorHolder.create());
    // Runs only after the license, task runner and both executor providers exist, since
    // ExtractionWorker takes all of them.
    y3.y_2.b(taskQueueProvider, y3.z_2.b(new ExtractionWorker(contextProvider, stateManagerProvider, schedulerHolderProvider, listenerRegistryProvider, settingsProvider, taskRunnerProvider, licenseProvider, executorProvider, executorHolderProvider)));
    cleanerProvider = y3.z_2.b(new PackRegistrar(packNameProvider, taskQueueProvider, settingsProvider, contextProvider, localFileConfigProvider, executorProvider));
    // Binding here closes the cycle: ServiceBinder needs the cleaner, which needs the task queue
    // bound just above.
    y3.y_2.b(listenerRegistryProvider, y3.z_2.b(new ServiceBinder(contextProvider, serviceProvider, cleanerProvider)));
    notificationProvider = y3.z_2.b(b4.b.b(contextProvider));
    // Needs notificationProvider and the bound task queue, so it comes last apart from the handler
    // that wraps it.
    jobProvider = y3.z_2.b(new ExtractionJob(configProvider, listenerRegistryProvider, taskQueueProvider, notificationProvider, stateManagerProvider, settingsProvider, taskRunnerProvider, executorProvider));
    serviceHolderProvider = y3.z_2.b(new ExtractionHandler(jobProvider, contextProvider));
  }

  @Override
  public void inject(final AssetPackExtractionService service) {
    service.b = ContextModuleBinder.provideContext(component);
    service.c = jobProvider.a();
    service.d = configProvider.a();
  }
}
