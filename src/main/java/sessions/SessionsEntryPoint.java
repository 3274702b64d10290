package sessions;

import org.sollador.android.ui.fragment.sessions.FragmentSessions;

/**
 * Entry point through which FragmentSessions receives its members.
 */
public interface SessionsEntryPoint {
  void injectFragmentSessions(FragmentSessions fragment);
}
