/*
 * Static setters that write a HiltWorkerFactory and a CrashReportingTree straight into App's
 * fields; the private constructor prevents instances.
 */
package app.di;

import androidx.hilt.work.HiltWorkerFactory;
import app.logging.CrashReportingTree;
import org.sollador.android.App;

/** Sets the members that the application receives from the graph. */
public final class AppMembersInjector {
  private AppMembersInjector() {
  }

  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    // App is in another package, so these fields must be public for the direct assignments to
    // compile.
    instance.workerFactory = workerFactory;
  }

  public static void injectAppSettingsHelper(App instance, CrashReportingTree appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }
}
