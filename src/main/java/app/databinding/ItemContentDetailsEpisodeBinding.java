/*
 * Declares the four views of an episode row and a bindable thumbnail string; a concrete subclass
 * finds the views, passes them to the constructor and implements setThumbnail, while getThumbnail
 * returns the stored value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of an episode row of the content details (item_content_details_episode); the concrete binding finds the views and fills them in.
 */
public abstract class ItemContentDetailsEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final org.sollador.android.util.customView.DownloadIconView btnDownload;
    @NonNull
    public final android.widget.ImageView ivCompleteWatch;
    @NonNull
    public final android.view.View layoutRoot;
    @NonNull
    public final android.widget.ProgressBar progressWatched;

    /**
     * Protected so the subclass setter can write it; as a field it starts as null, which
     * getThumbnail returns until a value is stored.
     */
    @Bindable
    protected String mThumbnail;

    protected ItemContentDetailsEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.sollador.android.util.customView.DownloadIconView btnDownload
        , android.widget.ImageView ivCompleteWatch
        , android.view.View layoutRoot
        , android.widget.ProgressBar progressWatched
    ) {
        // The subclass supplies the local field count along with the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.ivCompleteWatch = ivCompleteWatch;
        this.layoutRoot = layoutRoot;
        this.progressWatched = progressWatched;
    }

    public abstract void setThumbnail(@Nullable String thumbnail);

    @Nullable
    public String getThumbnail() {
        return mThumbnail;
    }
}
