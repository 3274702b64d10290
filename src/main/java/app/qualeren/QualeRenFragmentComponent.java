/*
 * Declares the one injection method that inject casts this fragment's component to.
 */
package app.qualeren;

import org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRen;

public interface QualeRenFragmentComponent {
    void injectFragment(FragmentQualeRen fragment);
}
