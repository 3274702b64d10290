package terms;

/**
 * Key of the view model in the app graph's view-model map: its fully qualified class name.
 */
public final class TermsViewModelKey {
  public static String provide() {
    return "org.sollador.android.ui.fragment.terms.FragmentTermsViewModel";
  }
}
