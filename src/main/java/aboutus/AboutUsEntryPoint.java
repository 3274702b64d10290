package aboutus;

import org.sollador.android.ui.fragment.about_us.FragmentAboutUs;

/**
 * Entry point through which FragmentAboutUs receives its members.
 */
public interface AboutUsEntryPoint {
  void injectFragmentAboutUs(FragmentAboutUs fragment);
}
