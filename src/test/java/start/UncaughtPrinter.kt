package start

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The tests' host gets the platform's handler for uncaught exceptions before any test starts, as
 * the start command does (Screen.session): Crashlytics hands them on to it, and without one it ends
 * the JVM, as Firebase Sessions' message to its service (which Robolectric binds to nothing) did.
 * Named in the pom as surefire's listener.
 */
class UncaughtPrinter : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler(printUncaught)
    }
}

/** The platform's handler for uncaught exceptions, as the host has it: it prints them. */
val printUncaught = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: ${e.stackTraceToString()}") }
