package app.di.providers;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;


import dagger.internal.Preconditions;

public final class PreferenceStoreFactory {
  /**
   * Needs only the module; its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static OkHttpDownloader provide(DownloadModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloader());
  }
}
