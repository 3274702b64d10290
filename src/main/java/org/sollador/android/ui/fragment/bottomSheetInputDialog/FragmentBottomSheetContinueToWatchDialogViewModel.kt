/*
 * Holds observable state for a bottom sheet: two LiveData holders for like and unlike results and
 * a one-shot event carrying a Content item. Nothing in this class sets them.
 */
package org.sollador.android.ui.fragment.bottomSheetInputDialog

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import di.component.AppComponent
import app.livedata.SingleLiveEvent
import org.sollador.android.model.response.LikeResponse
import org.sollador.android.model.response.content.Content

class FragmentBottomSheetContinueToWatchDialogViewModel(
    dataManager: AppComponent
) : BaseViewModel(dataManager) {
    /**
     * Like and unlike results share the LikeResponse type but sit in separate holders, so
     * observers can tell which call answered.
     */
    val likeResponse = MutableLiveData<LikeResponse>()
    val unlikeResponse = MutableLiveData<LikeResponse>()
    val contentEvent = SingleLiveEvent<Content>()
}
