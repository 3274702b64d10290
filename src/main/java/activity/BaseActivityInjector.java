/*
 * Static helpers that pass a CrashReportingTree and a NetworkStatusTracker into a BaseActivity
 * through its setters. Each call sets only one member, so the caller must run both before the
 * activity uses them.
 */
package activity;

import app.di.provider.NetworkStatusTracker;
import app.logging.CrashReportingTree;
import app.ui.base.BaseActivity;

/** Sets the members that BaseActivity needs before onCreate. */
public final class BaseActivityInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private BaseActivityInjector() {
  }

  public static void injectAppSettingsHelper(BaseActivity<?> instance, CrashReportingTree crashReportingTree) {
    instance.setCrashReportingTree(crashReportingTree);
  }

  public static void injectNetworkStatusTracker(BaseActivity<?> instance, NetworkStatusTracker networkStatusTracker) {
    instance.setNetworkStatusTracker(networkStatusTracker);
  }
}
