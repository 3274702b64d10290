package services;

import di.component.AppComponent;

import org.sollador.android.service.ServiceFirebaseMessage;

public final class ServiceFirebaseMessageInjector {
  /**
   * Sets the message service's mDataManager field directly to the given value.
   */
  public static void injectDataManager(ServiceFirebaseMessage instance, AppComponent mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
