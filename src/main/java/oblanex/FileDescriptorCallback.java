/*
 * Completes a pending task with the file descriptor of one chunk when the service reports it. The
 * parent handling runs first.
 */
package oblanex;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class FileDescriptorCallback extends ExtractionCallback<ParcelFileDescriptor> {

  public FileDescriptorCallback(final ExtractionService service, final TaskCompletionSource<ParcelFileDescriptor> callback) {
    super(service, callback);
  }

  @Override
  public void onChunkDescriptor(final Bundle chunkExtras, final Bundle packDeliveryMode) throws RemoteException {
    super.onChunkDescriptor(chunkExtras, packDeliveryMode);

    final ParcelFileDescriptor descriptor = chunkExtras.getParcelable("chunk_file_descriptor");

    // trySetResult does nothing on an already completed task, so a repeated callback cannot throw.
    // A missing extra completes the task with null.
    listener.trySetResult(descriptor);
  }
}
