/*
 * Holds typed references to the views of a comment row (avatar, container, name and time text,
 * likes and replies text, a divider and a spacer) plus a bindable Comments value. A concrete
 * subclass passes the views in through the constructor and stores the value, while this class only
 * exposes them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.Comments;

public abstract class CommentItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final AppCompatTextView likesText;
    @NonNull
    public final AppCompatTextView repliesText;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;

    @Bindable
    protected Comments comments;

    /**
     * The first three arguments go straight to ViewDataBinding, and each view is kept in the field
     * of the same name.
     */
    public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatar, LinearLayoutCompat container, TextView nameText, TextView timeText, AppCompatTextView likesText, AppCompatTextView repliesText, View divider, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.nameText = nameText;
        this.timeText = timeText;
        this.likesText = likesText;
        this.repliesText = repliesText;
        this.divider = divider;
        this.spacer = spacer;
    }

    public Comments getComments() {
        return comments;
    }
}
