package lotterycode;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.club.lotteryCode.FragmentLotteryCode;

/**
 * Sets the members that the app graph injects into FragmentLotteryCode.
 */
public final class LotteryCodeFragmentInjector {
  public static void injectAppExecutors(FragmentLotteryCode fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
