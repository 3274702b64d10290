/*
 * Holds a followed-content row's image, badge and two text views as public final fields with one
 * bindable property, content. A subclass finds the views, stores them through the constructor and
 * implements setContent. getContent returns the last stored value, or null before any is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a followed-content row (item_feed_notification); the concrete binding finds the views and fills them in.
 */
public abstract class FollowedContentItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView ivBadge;
    @NonNull
    public final android.widget.TextView txtDesc;
    @NonNull
    public final android.widget.TextView txtTitle;

    @Bindable
    protected org.sollador.android.model.response.feed.FollowedContent content;

    protected FollowedContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.ImageView ivBadge
        , android.widget.TextView txtDesc
        , android.widget.TextView txtTitle
    ) {
        // The base binding is set up before the four views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivBadge = ivBadge;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    /**
     * Each concrete row binding implements this to store a new item for the next binding pass.
     */
    public abstract void setContent(@Nullable org.sollador.android.model.response.feed.FollowedContent content);

    @Nullable
    public org.sollador.android.model.response.feed.FollowedContent getContent() {
        return content;
    }
}
