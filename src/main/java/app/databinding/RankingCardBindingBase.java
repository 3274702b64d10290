/*
 * Holds the four views of a leader board row as public final fields that callers fill directly;
 * the subclass finds the views and passes them in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a leader board row (item_leader_board); the concrete binding finds the views and fills them in.
 */
public abstract class RankingCardBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView point;
    @NonNull
    public final android.widget.TextView rank;

    protected RankingCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView name
        , android.widget.TextView point
        , android.widget.TextView rank
    ) {
        // Passes the local field count to ViewDataBinding, which uses it to size its tracking of
        // observable fields; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.point = point;
        this.rank = rank;
    }
}
