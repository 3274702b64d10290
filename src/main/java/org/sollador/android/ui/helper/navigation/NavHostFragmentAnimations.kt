/*
 * Navigation host that, after the standard controller setup, adds an AppFragmentNavigator to the
 * controller's navigator provider. The navigator is built from this host's context, its child
 * fragment manager and its container id, so that fragment transactions for its destinations run
 * inside this host.
 */
package org.sollador.android.ui.helper.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import app.navigation7.AppFragmentNavigator

class NavHostFragmentAnimations : NavHostFragment() {

    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        navController.navigatorProvider += AppFragmentNavigator(
            requireContext(),
            childFragmentManager,
            id
        )
    }

}
