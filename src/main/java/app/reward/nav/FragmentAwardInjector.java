package app.reward.nav;

import org.sollador.android.ui.fragment.club.award.FragmentAward;

/** Interface for injecting a {@link org.sollador.android.ui.fragment.club.award.FragmentAward}. */
public interface FragmentAwardInjector {
  /**
   * BaseAwardFragment casts its generated component to this type before calling it.
   */
  void inject(FragmentAward baseClass);
}
