/*
 * Holds a play-list row's details-count text and landscape image as final public fields. It also
 * holds the bound PlayListItem in mPlayList, which subclasses store through setPlayList and which
 * getPlayList returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a play-list row (item_all_play_list); the concrete binding finds the views and fills them in.
 */
public abstract class PlayListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView detailsCountText;
    @NonNull
    public final android.widget.ImageView landscapeImage;

    @Bindable
    protected org.sollador.android.model.response.playList.PlayListItem mPlayList;

    protected PlayListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView detailsCountText
        , android.widget.ImageView landscapeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsCountText = detailsCountText;
        this.landscapeImage = landscapeImage;
    }

    public abstract void setPlayList(@Nullable org.sollador.android.model.response.playList.PlayListItem playList);

    /**
     * Returns the field exactly as stored, including null before any play list is set.
     */
    @Nullable
    public org.sollador.android.model.response.playList.PlayListItem getPlayList() {
        return mPlayList;
    }
}
