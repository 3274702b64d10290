/*
 * Turns the pack bundles reported by the service into names and completes the pending task with
 * that list.
 */
package oblanex;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;

import java.util.List;

public final class PackNamesCallback extends ExtractionCallback<List<String>> {

  public final ExtractionService service;

  public PackNamesCallback(final ExtractionService service, final TaskCompletionSource<List<String>> callback) {
    super(service, callback);
    this.service = service;
  }

  @Override
  public void onPackNames(final List<Bundle> packs) {
    super.onPackNames(packs);

    final List<String> names = ExtractionService.toPackNames(service, packs);

    // trySetResult ignores repeat calls on a completed task.
    listener.trySetResult(names);
  }
}
