/*
 * HiltPlayListBottomSheet.inject casts its generated component to this type and passes itself
 * here, once per instance.
 */
package app.playlist2;

import org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetDialog;

/**
 * Injects the members of {@link org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetDialog}.
 */
public interface PlayListBottomSheetInjector {
  void injectPlayListBottomSheet(PlayListBottomSheetDialog playListBottomSheetDialog);
}
