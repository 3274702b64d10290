package stardetails;

import org.sollador.android.ui.fragment.startDetails.FragmentStarDetails;

/**
 * Entry point through which FragmentStarDetails receives its members.
 */
public interface StarDetailsEntryPoint {
  void injectFragmentStarDetails(FragmentStarDetails fragment);
}
