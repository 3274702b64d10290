package pages

import androidx.fragment.app.Fragment

/**
 * A fragment the fragment component takes in injectPageFragment, which injects nothing into it.
 */
open class PageFragment : Fragment()
