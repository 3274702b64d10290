package app.coroutines.android

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import y8.z1_2

internal sealed class MainDispatcherBase : z1_2(), Delay
{
	// Uses the default from Delay rather than any implementation inherited from z1_2.
	override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
			super<Delay>.invokeOnTimeout(timeMillis, block, context)
}
