package notifications;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.notifications.FragmentNotifications;

/**
 * Sets the members that the app graph injects into FragmentNotifications.
 */
public final class NotificationsFragmentInjector {
  public static void injectAppExecutors(FragmentNotifications fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
