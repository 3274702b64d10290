/*
 * Builds the main-thread dispatcher once, when the object is first used, from a Handler on the
 * main looper; any throwable during setup leaves mainDispatcher null.
 */
package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Lazily initialized singleton object for Android main dispatcher.
 */
internal object MainDispatcherLoader
{
	@Volatile
	private var choreographer: Choreographer? = null

	val mainDispatcher: MainDispatcherBase? =
			try
			{
				HandlerContext(Looper.getMainLooper().createHandler(async = true))
			}
			catch (e: Throwable)
			{
				null
			}

	@VisibleForTesting
	internal fun Looper.createHandler(async: Boolean): Handler
	{
		if (!async)
			return Handler(this)
		// From API 28, createAsync is called reflectively. Earlier versions try a hidden
		// three-argument constructor with async set to true, and only that constructor's absence
		// falls back to a synchronous Handler.
		if (Build.VERSION.SDK_INT >= 28)
		{
			return Handler::class.java
					.getDeclaredMethod("createAsync", Looper::class.java)
					.invoke(null, this) as Handler
		}

		return try
		{
			Handler::class.java.getDeclaredConstructor(
					Looper::class.java,
					Handler.Callback::class.java,
					Boolean::class.java
			)
					.newInstance(this, null, true)
		}
		catch (e: NoSuchMethodException)
		{
			// Fallback to the sync version.
			Handler(this)
		}
	}
}
