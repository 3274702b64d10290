package bottomsheet;

import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetGiftCode;

/**
 * Entry point through which FragmentBottomSheetGiftCode receives its members.
 */
public interface GiftCodeEntryPoint {
  void injectFragmentBottomSheetGiftCode(FragmentBottomSheetGiftCode fragment);
}
