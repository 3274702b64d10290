/*
 * Extends the play list view model with its own play list item list, which starts empty.
 */
package org.sollador.android.ui.fragment.playList

import di.component.AppComponent
import org.sollador.android.model.response.playList.PlayListItem

class FragmentPlayListTabItemViewModel(
    dataManager: AppComponent
) : FragmentPlayListViewModel(dataManager) {

    private val playListItems = ArrayList<PlayListItem>()

    /**
     * Returns the stored list itself, not a copy, so callers' changes alter it.
     */
    fun getPlayListItems() = playListItems

}
