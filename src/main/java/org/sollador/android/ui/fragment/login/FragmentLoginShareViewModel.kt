/*
 * Publishes a one-shot Unit event through a lazily created SingleLiveEvent each time postShare is
 * called, so an observer can react to a share request.
 */
package org.sollador.android.ui.fragment.login

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import di.component.AppComponent as DataManager
import app.livedata.SingleLiveEvent

class FragmentLoginShareViewModel(dataManager: DataManager) :BaseViewModel(dataManager) {


    val liveData: MutableLiveData<Unit> by lazy { SingleLiveEvent<Unit>() }

    fun postShare() {
        liveData.postValue(Unit)
    }
}
