/*
 * Makes the Firebase messaging service injectable: on creation it takes an entry point from its
 * service component and injects the ServiceFirebaseMessage instance before the Firebase base class
 * starts. The component manager is built lazily, only once, and supplies the component both for
 * injection and for generatedComponent().
 */
package messaging;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.sollador.android.service.ServiceFirebaseMessage;

/**
 * Hilt base of ServiceFirebaseMessage: injects the service from the service component of the
 * application before FirebaseMessagingService starts.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so the members are set before the base class starts its
    // own work.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on componentManagerLock, and the volatile field lets threads see a
    // finished manager without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MessagingServiceEntryPoint) generatedComponent()).injectServiceFirebaseMessage(
          UnsafeCasts.<ServiceFirebaseMessage>unsafeCast(this));
    }
  }
}
