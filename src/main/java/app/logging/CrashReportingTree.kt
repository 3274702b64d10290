/*
 * Forwards Timber warnings and errors to crash reporting on a background coroutine. Each call
 * becomes a Throwable, and HTTP failures get an extra leading stack frame. The Throwable then goes
 * to Firebase Crashlytics, with priority, tag and message as custom keys. Sentry also gets it only
 * when the stored crash-reporting JSON enables it and lists a fixed version string.
 */
package app.logging

import account2.AccountHelper
import android.content.Context
import android.util.Log
import app.dialog.FileUtils
import com.google.gson.Gson
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import io.sentry.Attachment
import io.sentry.Sentry
import io.sentry.protocol.User
import org.sollador.android.core.di.modules.data.network.utils.HttpException
import org.sollador.android.model.response.CrashlyticsSetting
import org.sollador.android.model.response.SettingsItem
import preferences.PreferencesManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReportingTree(
	val context : Context,
	private val preferencesManager : PreferencesManager,
	private val accountManager : AccountHelper
) : Timber.Tree() {

	/**
	 * SupervisorJob keeps one failed report from cancelling the scope for later ones, and
	 * Dispatchers.Default runs reporting off the caller's thread, so reports may finish out of
	 * call order.
	 */
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

	/**
	 * Mutates and returns the same exception. A synthetic
	 * ServerError.CustomMethod(ServerRequest:1) frame is prepended, so a 3-frame trace becomes 4
	 * with the marker at index 0.
	 */
	private fun addServerStackFrame(throwable : HttpException) : HttpException {
		val stackTrace = throwable.stackTrace
		val requestInfoElement = StackTraceElement("ServerError", "CustomMethod", "ServerRequest", 1)

		// Create a new array with the additional stack trace element.
		val modifiedStackTrace = arrayOfNulls<StackTraceElement>(stackTrace.size + 1)
		System.arraycopy(stackTrace, 0, modifiedStackTrace, 1, stackTrace.size)
		modifiedStackTrace[0] = requestInfoElement

		// Modify the stack trace of the exception.
		throwable.stackTrace = modifiedStackTrace
		return throwable
	}

	override fun log(priority : Int, tag : String?, message : String, t : Throwable?) {
		scope.launch {
			// Only WARN, ERROR and ASSERT get past this check; VERBOSE, DEBUG and INFO are
			// dropped.
			if (priority < Log.WARN)
				return@launch

			if (priority == Log.ERROR)
				"Gson: $message"

			// Without a Throwable, a new Exception carries the message, so its stack trace points
			// into this coroutine rather than the logging call.
			var throwable = t ?: Exception(message)
			if (throwable is HttpException)
				throwable = addServerStackFrame(throwable)

			// The fallback JSON turns Sentry off, so when no setting is stored, reports go to
			// Crashlytics only.
			val config = Gson().fromJson(
				preferencesManager.getString(
					SettingsItem.AppSettingsKey.CRASHLYTICS_SETTING.key,
					"{\n" +
						"\"is_sentry_enable\":false,\n" +
						"\"sentry_log_for_versions\":[\"\"]\n" +
						"}"
				),
				CrashlyticsSetting::class.java
			)
			if (config.sentryEnable == true && config.sentryLogForVersions?.contains("300.3.19") == true) {
				Sentry.configureScope {
					// Cleared first so that request and response files from an earlier HTTP
					// failure are not attached to an unrelated report.
					it.clearAttachments()
					if (throwable is HttpException) {
						val attachmentRequest = Attachment("${FileUtils.getLogDirectory(context).absolutePath}/request.txt")
						it.addAttachment(attachmentRequest)

						val attachmentResponse = Attachment("${FileUtils.getLogDirectory(context).absolutePath}/response.txt")
						it.addAttachment(attachmentResponse)
					}

					val user = User()
					user.setUsername(accountManager.user?.userName)

					val tags = mapOf("userId" to (user.id ?: ""))
					user.setData(tags)

					it.setUser(user)
				}
				Sentry.captureException(throwable)
			}

			FirebaseCrashlytics.getInstance().setCustomKey("priority", priority)
			FirebaseCrashlytics.getInstance().setCustomKey("tag", tag.orEmpty())
			FirebaseCrashlytics.getInstance().setCustomKey("message", message)
			FirebaseCrashlytics.getInstance().recordException(throwable)
		}
	}

	companion object
}
