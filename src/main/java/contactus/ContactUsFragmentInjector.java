package contactus;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.contactUs.FragmentContactUs;

/**
 * Sets the members that the app graph injects into FragmentContactUs.
 */
public final class ContactUsFragmentInjector {
  public static void injectAppExecutors(FragmentContactUs fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
