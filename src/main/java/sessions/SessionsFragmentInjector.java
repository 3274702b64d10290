package sessions;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.sessions.FragmentSessions;

/**
 * Sets the members that the app graph injects into FragmentSessions.
 */
public final class SessionsFragmentInjector {
  public static void injectAppExecutors(FragmentSessions fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
