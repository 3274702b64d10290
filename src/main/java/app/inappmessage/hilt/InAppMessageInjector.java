/*
 * Single entry point that injects dependencies into a FragmentInAppMessage.
 */
package app.inappmessage.hilt;

import org.sollador.android.ui.fragment.inAppMessage.FragmentInAppMessage;

public interface InAppMessageInjector {
    void inject(FragmentInAppMessage fragmentInAppMessage);
}
