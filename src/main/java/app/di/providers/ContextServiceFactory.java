package app.di.providers;

import android.content.Context;

import download.Downloader;

import factory.Factory;

import provision.ProvisionChecks;

import settings.Settings;

public final class ContextServiceFactory implements Factory {
  /**
   * The module result passes through ProvisionChecks.requireProvided before it is returned.
   */
  public static Settings provide(DownloadModule module, Context context, Downloader downloader) {
    return ProvisionChecks.requireProvided(module.provideFetch(context, downloader));
  }
}
