/*
 * Holds the fully qualified award view model class name, used as that view model's key.
 */
package app.reward.nav;

public final class FragmentAwardViewModelKey {

    private static final String FRAGMENT_AWARD_VIEW_MODEL = "org.sollador.android.ui.fragment.club.award.FragmentAwardViewModel";

    public static String getKey() {
        return FRAGMENT_AWARD_VIEW_MODEL;
    }
}
