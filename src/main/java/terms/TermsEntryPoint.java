package terms;

import org.sollador.android.ui.fragment.terms.FragmentTerms;

/**
 * Entry point through which FragmentTerms receives its members.
 */
public interface TermsEntryPoint {
  void injectFragmentTerms(FragmentTerms fragment);
}
