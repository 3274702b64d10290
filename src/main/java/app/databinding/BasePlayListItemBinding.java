/*
 * Exposes a row's removeButton and thumbnail views plus a bindable PlayListDetails variable. The
 * constructor stores the two views. The variable field mPlayListDetails is left for a subclass to
 * assign through setPlayListDetails. getPlayListDetails returns it unchanged, and null until
 * assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a play-list details row (item_play_list_details); the concrete binding finds the views and fills them in.
 */
public abstract class BasePlayListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View removeButton;
    @NonNull
    public final android.widget.ImageView thumbnail;

    @Bindable
    protected org.sollador.android.model.response.playList.PlayListDetails mPlayListDetails;

    protected BasePlayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View removeButton
        , android.widget.ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeButton = removeButton;
        this.thumbnail = thumbnail;
    }

    public abstract void setPlayListDetails(@Nullable org.sollador.android.model.response.playList.PlayListDetails playListDetails);

    @Nullable
    public org.sollador.android.model.response.playList.PlayListDetails getPlayListDetails() {
        return mPlayListDetails;
    }
}
