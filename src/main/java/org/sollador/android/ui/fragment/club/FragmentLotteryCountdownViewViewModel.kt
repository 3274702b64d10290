/*
 * Passes its AppComponent to BaseViewModel, which exposes the fragment's dataManager.
 */
package org.sollador.android.ui.fragment.club

import app.ui.base.BaseViewModel

import di.component.AppComponent

class FragmentLotteryCountdownViewViewModel(dataManager: AppComponent) : BaseViewModel(dataManager)
