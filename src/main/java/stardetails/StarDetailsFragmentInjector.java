package stardetails;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.startDetails.FragmentStarDetails;

/**
 * Sets the members that the app graph injects into FragmentStarDetails.
 */
public final class StarDetailsFragmentInjector {
  public static void injectAppExecutors(FragmentStarDetails fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
