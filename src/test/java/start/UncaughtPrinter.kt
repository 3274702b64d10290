package start

import android.os.Handler
import android.os.Looper
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** Surefire's listener (pom): the tests get the platform's handler before the first test, as the start command does; without one Crashlytics ends the JVM. */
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
