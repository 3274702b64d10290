/*
 * Handles a keep-alive reply from the service. It clears the service's keepingAlive flag and keeps
 * the service alive when the reply asks for it.
 */
package oblanex;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;

public final class KeepAliveCallback extends ExtractionCallback<Void> {

  public final ExtractionService service;

  public KeepAliveCallback(final ExtractionService service, final TaskCompletionSource<Void> callback) {
    super(service, callback);
    this.service = service;
  }

  @Override
  public void onKeepAlive(final Bundle packExtras, final Bundle packDeliveryMode) {
    super.onKeepAlive(packExtras, packDeliveryMode);

    // The atomic swap resets the flag to false. If the flag was already false, this only logs, and
    // the reply is still processed.
    if (!ExtractionService.getKeepingAlive(service).compareAndSet(true, false)) {
      ExtractionService.getLogger().error("Expected keepingAlive to be true, but was false.");
    }

    final boolean keepAlive = packExtras.getBoolean("keep_alive");

    if (keepAlive) {
      service.keepAliveService();
    }
  }
}
