/*
 * Delivers each value set through setValue to an observer at most once. A shared pending flag is
 * raised on every set and cleared by the first wrapped observer that receives the value.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registration is not refused here. The first wrapper to clear the flag wins, so every
        // other observer sees nothing.
        if (hasActiveObservers()) Logger.d("""Multiple observers registered but only one will be notified of changes.""")

        // Deliver each value set only once
        super.observe(owner, Observer { t -> if (pending.compareAndSet(true, false)) observer.onChanged(t) })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raised before super.setValue, because that call dispatches to active observers at once.
        pending.set(true)
        super.setValue(t)
    }

}
