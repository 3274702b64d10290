package app.details;

import org.sollador.android.ui.fragment.club.lottery.FragmentLottery;

/**
 * Injects the members of {@link org.sollador.android.ui.fragment.club.lottery.FragmentLottery}.
 */
public interface LotteryInjector {
  /**
   * HiltLotteryFragment casts its component to this type, so the component must implement it.
   */
  void injectLottery(FragmentLottery fragmentLottery);
}
