package bottomsheet;

import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetFeedItem;

/**
 * Entry point through which FragmentBottomSheetFeedItem receives its members.
 */
public interface FeedItemEntryPoint {
  void injectFragmentBottomSheetFeedItem(FragmentBottomSheetFeedItem fragment);
}
