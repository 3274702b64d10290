/*
 * The first receive injects before subclass code runs, and later receives skip injection through
 * the volatile flag, which is checked both outside and inside the lock.
 */
package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import org.sollador.android.service.DownloadActionReceiver;

/**
 * Hilt base of DownloadActionReceiver: the first onReceive injects the receiver from the
 * application's component.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectDownloadActionReceiver(UnsafeCasts.<DownloadActionReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so a throw leaves it false and the next
          // onReceive tries again, and no thread sees true while the fields are still unset.
          injected = true;
        }
      }
    }
  }
}
