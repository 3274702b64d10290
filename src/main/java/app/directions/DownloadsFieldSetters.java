/*
 * Static helpers that each write one dependency straight into a FragmentDownloads field. The
 * method names do not match the fields they set; for example, setDownloadsPresenter assigns
 * appExecutors.
 */
package app.directions;

import app.adapter.AppExecutors;
import app.adapter.AppPermissionRepository;
import app.di.provider.NetworkStatusTracker;

import org.sollador.android.ui.fragment.downloads.FragmentDownloads;

public final class DownloadsFieldSetters {

    public static void setDownloadsPresenter(FragmentDownloads fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }

    public static void setDownloadsStore(FragmentDownloads fragment, NetworkStatusTracker networkStatusTracker) {
        fragment.networkStatusTracker = networkStatusTracker;
    }

    public static void setDownloadsCallbacks(FragmentDownloads fragment, AppPermissionRepository appPermissionRepository) {
        fragment.permissions = appPermissionRepository;
    }
}
