/*
 * Gives the club fragment the injected AppComponent through BaseViewModel's dataManager.
 */
package org.sollador.android.ui.fragment.club

import app.ui.base.BaseViewModel
import di.component.AppComponent

class FragmentClubWebViewViewModel(dataManager: AppComponent) :
    BaseViewModel(dataManager = dataManager)
