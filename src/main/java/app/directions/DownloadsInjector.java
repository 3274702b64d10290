package app.directions;

import androidx.annotation.NonNull;

import org.sollador.android.ui.fragment.downloads.FragmentDownloads;

/**
 * generatedComponent() is cast to this type, so the fragment component must implement it.
 */
public interface DownloadsInjector {

    void injectFragment(@NonNull FragmentDownloads fragment);
}
