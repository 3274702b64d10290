/*
 * Assigns the AppExecutors dependency to a FragmentAward's field during injection, storing the
 * value as given.
 */
package app.reward.nav;

import org.sollador.android.ui.fragment.club.award.FragmentAward;

import app.adapter.AppExecutors;

/* Class for injecting members in a {@link org.sollador.android.ui.fragment.club.award.FragmentAward}. */
public final class FragmentAwardMemberInjector {
  public FragmentAwardMemberInjector() {}

  public static void injectMember(FragmentAward instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
