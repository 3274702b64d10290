/*
 * Adds no members; it passes the AppComponent to FragmentPlayListViewModel and inherits
 * everything.
 */
package org.sollador.android.ui.fragment.playList.dialog

import di.component.AppComponent
import org.sollador.android.ui.fragment.playList.FragmentPlayListViewModel

class PlayListBottomSheetViewModel(mDataManager: AppComponent) :
    FragmentPlayListViewModel(mDataManager) {

}
