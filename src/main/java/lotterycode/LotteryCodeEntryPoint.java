package lotterycode;

import org.sollador.android.ui.fragment.club.lotteryCode.FragmentLotteryCode;

/**
 * Entry point through which FragmentLotteryCode receives its members.
 */
public interface LotteryCodeEntryPoint {
  void injectFragmentLotteryCode(FragmentLotteryCode fragment);
}
