package sms;

import org.sollador.android.service.DownloadActionReceiver;

/**
 * The application's generated component is cast to this type when DownloadActionReceiver receives,
 * so the singleton component must implement it.
 */
public interface ReceiverEntryPoint {
  void injectDownloadActionReceiver(DownloadActionReceiver receiver);
}
