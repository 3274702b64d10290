package app.details;

import factory.Factory;

import provision.ProvisionChecks;

public final class LotteryViewModelKey implements Factory {
  /**
   * Returns the constant view model name through ProvisionChecks.requireProvided.
   */
  public static String provide() {
    return ProvisionChecks.requireProvided(LotteryViewModelNames.getViewModelName());
  }
}
