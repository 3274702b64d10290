package contactus;

import org.sollador.android.ui.fragment.contactUs.FragmentContactUs;

/**
 * Entry point through which FragmentContactUs receives its members.
 */
public interface ContactUsEntryPoint {
  void injectFragmentContactUs(FragmentContactUs fragment);
}
