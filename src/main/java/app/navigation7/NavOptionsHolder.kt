package app.navigation7

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import ir.elbevan.app.R

/**
 * Object holder for default NavOptions used in app-wide navigation.
 * Contains predefined animation options for enter/exit transitions.
 */
object NavOptionsHolder {

    /** The default NavOptions including enter, exit, popEnter, and popExit animations using resources. **/
    val defaultAnimOptions: NavOptions =  navOptions {
        // Forward navigation slides in from the right and out to the left, and pop uses the
        // mirrored pair so going back reverses the motion.
        anim {
            enter = R.anim.enter_from_right
            exit = R.anim.exit_to_left
            popEnter = R.anim.enter_from_left
            popExit = R.anim.exit_to_right
        }
    }

    /** Plain navOptions without any animations. **/
    val plainOptions: NavOptions = navOptions {}
}
