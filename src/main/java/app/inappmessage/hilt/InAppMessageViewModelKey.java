/*
 * Supplies the view-model key string, throwing if the name lookup returns null.
 */
package app.inappmessage.hilt;


import dagger.internal.Preconditions;

public final class InAppMessageViewModelKey {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(InAppMessageViewModelName.getViewModelClassName());
    }

}
