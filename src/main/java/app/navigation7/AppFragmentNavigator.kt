package app.navigation7

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import ir.elbevan.app.R
import app.navigation7.NavOptionsHolder.defaultAnimOptions
import app.navigation7.NavOptionsHolder.plainOptions

/**
 * Custom Fragment Navigator to override default enter and exit animations.
 * This navigator resolves and applies animation options for fragment transitions.
 */
@Navigator.Name("fragment")
class AppFragmentNavigator(
    context: Context,
    fragmentManager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    /**
     * Navigates to the given destination, applying the correct NavOptions with animations.
     *
     * @param entries List of NavBackStackEntry representing the backstack.
     * @param options Optional NavOptions provided by the caller.
     * @param navigatorExtras Additional navigator-specific extras, e.g., shared elements.
     */
    override fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // With an empty list the destination is null, and null never equals an id, so every check
        // passes and the default animations are applied.
        val destination = entries.lastOrNull()?.destination
        // Navigations with extras and to these destinations keep the caller's options
        val resolvedOptions = if (navigatorExtras == null &&
            destination?.id != R.id.fragmentLogin &&
            destination?.id != R.id.homeFragment &&
            destination?.id != R.id.downloadFragment &&
            destination?.id != R.id.worldCupFragment &&
            destination?.id != R.id.boxOfficeFragment &&
            destination?.id != R.id.newsFragment &&
            destination?.id != R.id.clubWebViewFragment &&
            destination?.id != R.id.clubFragment
        ) {
            resolveOptions(options)
        } else {
            options
        }
        super.navigate(entries, resolvedOptions, navigatorExtras)
    }

    /**
     * Constructs a new NavOptions object with explicit animation settings.
     * Used only when navigatorExtras are not provided.
     *
     * @param navOptions The base NavOptions to derive values from.
     * @return NavOptions with defined enter, exit, popEnter, and popExit animations.
     */
    fun buildOptions(navOptions: NavOptions): NavOptions? {
        // Keeps the caller's single-top flag and pop-up target with its inclusive flag; only the
        // four animations are rewritten.
        return navOptions {
            launchSingleTop = navOptions.shouldLaunchSingleTop()
            popUpTo(navOptions.popUpToId) {
                inclusive = navOptions.isPopUpToInclusive()
            }
            anim {
                // An animation equal to what an empty navOptions {} leaves is treated as unset and
                // gets the default, while an explicit one is kept. If the caller sets only enter,
                // that stays and the other three take the slide defaults.
                enter = if (navOptions.enterAnim == plainOptions.enterAnim)
                    defaultAnimOptions.enterAnim
                else
                    navOptions.enterAnim

                exit = if (navOptions.exitAnim == plainOptions.exitAnim)
                    defaultAnimOptions.exitAnim
                else
                    navOptions.exitAnim

                popEnter = if (navOptions.popEnterAnim == plainOptions.popEnterAnim)
                    defaultAnimOptions.popEnterAnim
                else
                    navOptions.popEnterAnim

                popExit = if (navOptions.popExitAnim == plainOptions.popExitAnim)
                    defaultAnimOptions.popExitAnim
                else
                    navOptions.popExitAnim
            }
        }
    }

    /**
     * Resolves the appropriate NavOptions with default animations, if needed.
     *
     * @param navOptions The input NavOptions, if any.
     * @return Resolved NavOptions with animation set.
     */
    fun resolveOptions(navOptions: NavOptions?): NavOptions? {
        // With no options at all the defaults are used as they are, so nothing is popped and
        // single-top stays off.
        return navOptions?.let { buildOptions(it) } ?: defaultAnimOptions
    }
}
