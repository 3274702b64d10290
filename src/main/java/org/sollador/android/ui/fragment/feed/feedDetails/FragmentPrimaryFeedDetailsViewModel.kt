/*
 * Adds nothing to FragmentFeedViewModel and only passes the given data manager up to it.
 */
package org.sollador.android.ui.fragment.feed.feedDetails

import di.component.AppComponent as DataManager
import org.sollador.android.ui.fragment.feed.FragmentFeedViewModel

class FragmentPrimaryFeedDetailsViewModel(
    dataManager: DataManager
) : FragmentFeedViewModel(dataManager) {

}
