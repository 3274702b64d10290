/*
 * Holds typed references to the seventeen views of the lottery invite layout, so screen code can
 * reach them without looking them up by id. A subclass resolves each view and hands it to the
 * protected constructor, which stores it in a final public field. The ViewDataBinding superclass
 * keeps the root view and the data-binding machinery. The class declares no bindable variables, so
 * the only state it exposes is these view references, fixed after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the lottery countdown screen (fragment_lottery_countdown); the concrete binding finds the views and fills them in.
 */
public abstract class BaseLotteryInviteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDismiss;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnInvite;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupNeedMorePoints;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout guestContainer;
    @NonNull
    public final android.widget.TextView guestMessage;
    @NonNull
    public final android.widget.TextView guestTitle;
    @NonNull
    public final android.widget.TextView memberHeader;
    /**
     * Works the same way as groupNeedMorePoints. Setting its visibility moves every referenced
     * view at once rather than one view at a time.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group memberInviteGroup;
    @NonNull
    public final android.view.View memberScoreDivider;
    @NonNull
    public final androidx.constraintlayout.widget.Group memberScoreGroup;
    @NonNull
    public final android.widget.RatingBar ratingScore;
    @NonNull
    public final android.widget.TextView txtCountdown;
    @NonNull
    public final android.widget.TextView txtInviteReward;
    @NonNull
    public final android.widget.TextView txtNeedMorePoints;
    @NonNull
    public final android.widget.TextView txtNeedScore;
    @NonNull
    public final android.widget.TextView txtYourScore;

    /**
     * Parameters arrive in the same order as the fields are declared. Neighbours of the same type
     * can be swapped without a compile error and end up wired to the wrong fields. Examples are
     * btnDismiss with btnInvite, and the four TextView arguments at the end.
     */
    protected BaseLotteryInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , com.google.android.material.button.MaterialButton btnDismiss
        , com.google.android.material.button.MaterialButton btnInvite
        , androidx.constraintlayout.widget.Group groupNeedMorePoints
        , androidx.constraintlayout.widget.ConstraintLayout guestContainer
        , android.widget.TextView guestMessage
        , android.widget.TextView guestTitle
        , android.widget.TextView memberHeader
        , androidx.constraintlayout.widget.Group memberInviteGroup
        , android.view.View memberScoreDivider
        , androidx.constraintlayout.widget.Group memberScoreGroup
        , android.widget.RatingBar ratingScore
        , android.widget.TextView txtCountdown
        , android.widget.TextView txtInviteReward
        , android.widget.TextView txtNeedMorePoints
        , android.widget.TextView txtNeedScore
        , android.widget.TextView txtYourScore
    ) {
        // ViewDataBinding uses _localFieldCount to size its table of observed fields. Java
        // requires this super call to come before any of the field assignments below.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnDismiss = btnDismiss;
        this.btnInvite = btnInvite;
        this.groupNeedMorePoints = groupNeedMorePoints;
        this.guestContainer = guestContainer;
        this.guestMessage = guestMessage;
        this.guestTitle = guestTitle;
        this.memberHeader = memberHeader;
        this.memberInviteGroup = memberInviteGroup;
        this.memberScoreDivider = memberScoreDivider;
        this.memberScoreGroup = memberScoreGroup;
        this.ratingScore = ratingScore;
        this.txtCountdown = txtCountdown;
        this.txtInviteReward = txtInviteReward;
        this.txtNeedMorePoints = txtNeedMorePoints;
        this.txtNeedScore = txtNeedScore;
        this.txtYourScore = txtYourScore;
    }
}
