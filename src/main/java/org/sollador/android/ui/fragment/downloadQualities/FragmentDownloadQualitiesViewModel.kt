/*
 * A view model with no members of its own, passing its AppComponent to BaseViewModel.
 */
package org.sollador.android.ui.fragment.downloadQualities

import app.ui.base.BaseViewModel
import di.component.AppComponent

class FragmentDownloadQualitiesViewModel(dataManager: AppComponent) : BaseViewModel(dataManager)
