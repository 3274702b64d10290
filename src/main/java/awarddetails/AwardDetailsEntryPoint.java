package awarddetails;

import org.sollador.android.ui.fragment.club.awardDetails.FragmentAwardDetails;

/**
 * Entry point through which FragmentAwardDetails receives its members.
 */
public interface AwardDetailsEntryPoint {
  void injectFragmentAwardDetails(FragmentAwardDetails fragment);
}
