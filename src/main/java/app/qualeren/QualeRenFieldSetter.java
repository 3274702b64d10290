/*
 * Static helper that stores the given AppExecutors in a FragmentQualeRen's appExecutors field,
 * overwriting any previous value.
 */
package app.qualeren;

import org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRen;

import app.adapter.AppExecutors;

public final class QualeRenFieldSetter {
    public static void setFragmentField(FragmentQualeRen history,
                                        AppExecutors appExecutors) {
        history.appExecutors = appExecutors;
    }
}
