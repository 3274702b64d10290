// Stand-in for Firebase Performance Monitoring's session type (com.google.firebase.perf.session.PerfSession);
// firebase-perf is not served. The app only names the type (perf.PerfSessionListener); no sessions are made.
package com.google.firebase.perf.session;

public class PerfSession {
}
