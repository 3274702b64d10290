package bottomsheet;

import preferences.PreferencesManager;

import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetFeedItem;

/**
 * Sets the members that the app graph injects into FragmentBottomSheetFeedItem.
 */
public final class FeedItemInjector {
  public static void injectPreferencesHelper(FragmentBottomSheetFeedItem fragment, PreferencesManager presenter) {
    fragment.presenter = presenter;
  }
}
