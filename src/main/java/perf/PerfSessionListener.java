package perf;

import com.google.firebase.perf.session.PerfSession;

/**
 * Interface that must be implemented by a listener listening for {@link PerfSession} update events.
 */
public interface PerfSessionListener {

  /**
   * Receive callback on each new {@code PerfSession}.
   *
   * @param perfSession the current {@link PerfSession}.
   */
  void onSession(PerfSession perfSession);
}
