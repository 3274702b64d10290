/*
 * Holds the send-reward response as LiveData, which FragmentAwardDetails observes to show its
 * status message.
 */
package org.sollador.android.ui.fragment.club.awardDetails

import androidx.lifecycle.MutableLiveData
import di.component.AppComponent
import org.sollador.android.model.response.SendRewardResponse
import app.ui.base.BaseViewModel

class FragmentAwardDetailsViewModel(
    dataManager: AppComponent
) : BaseViewModel(dataManager) {
    var response : MutableLiveData<SendRewardResponse> = MutableLiveData()


}
