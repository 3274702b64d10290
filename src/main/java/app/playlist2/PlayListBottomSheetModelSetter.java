/*
 * Stores the given AppExecutors in a PlayListBottomSheetDialog's appExecutors field, replacing
 * whatever it held before.
 */
package app.playlist2;

import org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetDialog;

import app.adapter.AppExecutors;

public final class PlayListBottomSheetModelSetter {
    public static void setModel(PlayListBottomSheetDialog viewModel, AppExecutors appExecutors) {
        viewModel.appExecutors = appExecutors;
    }
}
