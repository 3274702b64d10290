package services;

import di.component.AppComponent;

import org.sollador.android.service.DownloadActionReceiver;

public final class DownloadActionReceiverInjector {
  /**
   * Sets the download action receiver's mDataManager field directly to the given value.
   */
  public static void injectDataManager(DownloadActionReceiver instance, AppComponent mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
