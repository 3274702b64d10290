/*
 * Video-settings view model with no members of its own; it only passes the AppComponent to
 * BaseViewModel.
 */
package org.sollador.android.ui.fragment.videoSettings

import app.ui.base.BaseViewModel
import di.component.AppComponent

class FragmentVideoSettingsViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager) {
}
