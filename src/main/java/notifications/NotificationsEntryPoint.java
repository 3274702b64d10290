package notifications;

import org.sollador.android.ui.fragment.notifications.FragmentNotifications;

/**
 * Entry point through which FragmentNotifications receives its members.
 */
public interface NotificationsEntryPoint {
  void injectFragmentNotifications(FragmentNotifications fragment);
}
