package club;

import org.sollador.android.ui.fragment.club.FragmentLotteryCountdown;

/**
 * Entry point through which FragmentLotteryCountdown receives its members.
 */
public interface LotteryCountdownEntryPoint {
  void injectFragmentLotteryCountdown(FragmentLotteryCountdown fragment);
}
