/*
 * The generated subclass implements these abstract accessors: builders for the activity-retained
 * and service components below this scope, inject methods for App and DownloadActionReceiver, the
 * fragment getContext flag set, and the app's AppComponent. getSource is the only concrete method,
 * so ValueProvider callers get whatever getDataManager returns.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import java.util.Set;

import app.nav2.ValueProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import di.component.AppComponent;
import org.sollador.android.App;
import org.sollador.android.service.DownloadActionReceiver;
import sms.ReceiverEntryPoint;

/**
 * The application-wide component as Hilt's managers and the app's entry points see it; the
 * generated DaggerAppComponent.SingletonComponentImpl fills it in.
 */
public abstract class AppSingletonComponent implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ValueProvider,
    ReceiverEntryPoint {

  public abstract AppComponent getDataManager();

  public abstract void injectApp(App app);

  @Override
  public abstract void injectDownloadActionReceiver(DownloadActionReceiver receiver);

  /**
   * Hilt's retained-component manager uses this to build each ActivityRetainedComponent under the
   * singleton scope.
   */
  @Override
  public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

  @Override
  public abstract ServiceComponentBuilder serviceComponentBuilder();

  /**
   * Read through FragmentGetContextFixEntryPoint to decide how Hilt fragments resolve getContext.
   */
  @Override
  public abstract Set<Boolean> getDisableFragmentGetContextFix();

  /** ValueProvider's data manager is the same AppComponent. */
  @Override
  public AppComponent getSource() {
    // Delegating leaves the subclass a single method to implement for both names.
    return getDataManager();
  }
}
