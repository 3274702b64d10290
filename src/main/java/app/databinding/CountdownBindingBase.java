/*
 * Holds typed references to eleven views of a countdown display and four nullable Boolean bindable
 * flags that a concrete subclass sets and binds. Each flag has an abstract setter, leaving storage
 * and view refresh to the subclass, and a getter that returns the stored field as is. The view
 * fields are final and assigned once in the constructor, in the same order as its parameters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the live content timer (layout_live_content_timer); the concrete binding finds the views and fills them in.
 */
public abstract class CountdownBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.Group countdownGroup;
    /**
     * One progress bar per time unit, day through second, each matching a text view of the same
     * unit below.
     */
    @NonNull
    public final android.widget.ProgressBar pbDay;
    @NonNull
    public final android.widget.ProgressBar pbHour;
    @NonNull
    public final android.widget.ProgressBar pbMinute;
    @NonNull
    public final android.widget.ProgressBar pbSecond;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvHour;
    @NonNull
    public final android.widget.TextView expiredGroup;
    @NonNull
    public final android.widget.TextView tvMinute;
    @NonNull
    public final android.widget.TextView tvSecond;

    /**
     * Boxed Booleans start as null, so code reading them through the getters must handle null
     * before unboxing.
     */
    @Bindable
    protected Boolean mExpired;
    @Bindable
    protected Boolean mShowFavorite;
    @Bindable
    protected Boolean mShowPlay;
    @Bindable
    protected Boolean mBookmarked;

    protected CountdownBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.Group countdownGroup
        , android.widget.ProgressBar pbDay
        , android.widget.ProgressBar pbHour
        , android.widget.ProgressBar pbMinute
        , android.widget.ProgressBar pbSecond
        , android.widget.TextView tvDay
        , android.widget.TextView tvHour
        , android.widget.TextView expiredGroup
        , android.widget.TextView tvMinute
        , android.widget.TextView tvSecond
    ) {
        // Passes the root and the number of observed local fields to ViewDataBinding before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.countdownGroup = countdownGroup;
        this.pbDay = pbDay;
        this.pbHour = pbHour;
        this.pbMinute = pbMinute;
        this.pbSecond = pbSecond;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.expiredGroup = expiredGroup;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    public abstract void setExpired(@Nullable Boolean expired);

    @Nullable
    public Boolean getExpired() {
        return mExpired;
    }

    public abstract void setShowFavorite(@Nullable Boolean showFavorite);

    @Nullable
    public Boolean getShowFavorite() {
        return mShowFavorite;
    }

    public abstract void setShowPlay(@Nullable Boolean showPlay);

    @Nullable
    public Boolean getShowPlay() {
        return mShowPlay;
    }

    public abstract void setBookmarked(@Nullable Boolean bookmarked);

    /**
     * Returns the field as stored, which is null if nothing has been assigned.
     */
    @Nullable
    public Boolean getBookmarked() {
        return mBookmarked;
    }
}
