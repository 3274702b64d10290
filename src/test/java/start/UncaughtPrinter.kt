package start

import android.os.Handler
import android.os.Looper
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The tests' host gets the platform's handler for uncaught exceptions before any test starts, as
 * the start command does (Screen.session): Crashlytics hands them on to it, and without one it ends
 * the JVM. Named in the pom as surefire's listener.
 */
class UncaughtPrinter : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler(printUncaught)
    }
}

/** The platform's handler: a crash ends the test or session on the main thread; only Firebase Sessions' failure to reach its unbound service is printed. */
val printUncaught = Thread.UncaughtExceptionHandler { thread, e ->
    System.err.println("uncaught in ${thread.name}: ${e.stackTraceToString()}")
    if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) {
        if (Looper.getMainLooper().isCurrentThread) throw e else Handler(Looper.getMainLooper()).post { throw e }
    }
}
