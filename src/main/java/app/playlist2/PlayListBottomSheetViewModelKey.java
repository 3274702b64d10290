package app.playlist2;

import factory.Factory;

import provision.ProvisionChecks;

public final class PlayListBottomSheetViewModelKey implements Factory {
  public static String provide() {
    // Returns the constant view model name through ProvisionChecks.requireProvided.
    return ProvisionChecks.requireProvided(PlayListBottomSheetViewModelNames.getViewModelName());
  }
}
