package app.di.providers;

import android.content.Context;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;


import dagger.internal.Preconditions;

import com.tonyodev.fetch2.Fetch;

public final class ContextServiceFactory {
  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Fetch provide(DownloadModule module, Context context, OkHttpDownloader downloader) {
    return Preconditions.checkNotNullFromProvides(module.provideFetch(context, downloader));
  }
}
