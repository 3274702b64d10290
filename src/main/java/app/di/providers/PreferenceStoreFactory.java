package app.di.providers;

import download.Downloader;

import factory.Factory;

import provision.ProvisionChecks;

public final class PreferenceStoreFactory implements Factory {
  /**
   * Needs only the module; its result passes through ProvisionChecks.requireProvided.
   */
  public static Downloader provide(DownloadModule module) {
    return ProvisionChecks.requireProvided(module.provideDownloader());
  }
}
