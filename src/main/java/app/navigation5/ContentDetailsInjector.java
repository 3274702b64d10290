/*
 * Declares the method that performs field injection on a content details fragment.
 */
package app.navigation5;

import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetails;

public interface ContentDetailsInjector {

  void inject(FragmentContentDetails fragment);

}
