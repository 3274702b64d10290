/*
 * Gives the no-connection screen a count of finished downloads read from the app database.
 */
package org.sollador.android.ui.fragment.noInternetConnection

import di.component.AppComponent
import com.tonyodev.fetch2.Status as DownloadStatus
import app.ui.base.BaseViewModel

class FragmentNoInternetConnectionViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager) {

    /**
     * Loads every row whose status matches the fetch library's COMPLETED value and returns the
     * size of that list.
     */
    fun getCompletedCount() = dataManager.databaseManager.downloadDao()
        .getAllByStatus(DownloadStatus.COMPLETED.value).size
}
