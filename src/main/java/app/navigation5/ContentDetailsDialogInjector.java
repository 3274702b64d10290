/*
 * Declares the single entry point that injects a content details dialog fragment.
 */
package app.navigation5;

import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsDialog;

public interface ContentDetailsDialogInjector {

  void inject(FragmentContentDetailsDialog fragment);

}
