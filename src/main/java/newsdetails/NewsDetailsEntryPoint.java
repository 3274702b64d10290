/*
 * Declares the inject call that BaseNewsDetailsFragment makes on its component for
 * FragmentNewsDetails.
 */
package newsdetails;

import org.sollador.android.ui.fragment.news.details.FragmentNewsDetails;

public interface NewsDetailsEntryPoint {
  void inject(FragmentNewsDetails fragmentNewsDetails);
}
