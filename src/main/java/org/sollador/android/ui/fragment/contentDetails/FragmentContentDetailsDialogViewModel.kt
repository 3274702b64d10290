/*
 * Reuses FragmentContentDetailsViewModel unchanged for the dialog, passing the given AppComponent
 * straight to it.
 */
package org.sollador.android.ui.fragment.contentDetails

import di.component.AppComponent

class FragmentContentDetailsDialogViewModel(dataManager: AppComponent) :
    FragmentContentDetailsViewModel(dataManager)
