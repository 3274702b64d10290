/*
 * Exposes the views of the club screen as public final fields: twelve MaterialButtons, one
 * ProgressBar and four TextViews. The subclass finds each view and passes all seventeen to the
 * constructor in the order they are declared, and the constructor only stores them. No variables
 * or bindable properties are declared here, so click handling, text and the loading view are all
 * driven by code holding the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the club screen (fragment_club); the concrete binding finds the views and fills them in.
 */
public abstract class ScreenBindingBase extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so callers may keep a reference to it
     * for as long as the binding lives.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAward;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnClubInfo;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnGiftGuide;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnInvite;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnInviteCode;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLeaderBoard;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLottery;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLotteryCode;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLotteryGuide;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnQualeRen;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnShareClub;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubHistory;
    /**
     * The only ProgressBar among the fields; nothing in this class changes its visibility.
     */
    @NonNull
    public final android.widget.ProgressBar rewardLoading;
    @NonNull
    public final android.widget.TextView txtClubHelp;
    @NonNull
    public final android.widget.TextView txtInvitePoints;
    @NonNull
    public final android.widget.TextView txtLottery;
    @NonNull
    public final android.widget.TextView txtLotteryPoints;

    /**
     * The parameters are positional, and twelve of them share the MaterialButton type, so the
     * subclass must pass them in exactly this order: a swap would still compile but put the wrong
     * button in each field.
     */
    protected ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnAward
        , com.google.android.material.button.MaterialButton btnClubInfo
        , com.google.android.material.button.MaterialButton btnGiftGuide
        , com.google.android.material.button.MaterialButton btnInvite
        , com.google.android.material.button.MaterialButton btnInviteCode
        , com.google.android.material.button.MaterialButton btnLeaderBoard
        , com.google.android.material.button.MaterialButton btnLottery
        , com.google.android.material.button.MaterialButton btnLotteryCode
        , com.google.android.material.button.MaterialButton btnLotteryGuide
        , com.google.android.material.button.MaterialButton btnQualeRen
        , com.google.android.material.button.MaterialButton btnShareClub
        , com.google.android.material.button.MaterialButton btnSubHistory
        , android.widget.ProgressBar rewardLoading
        , android.widget.TextView txtClubHelp
        , android.widget.TextView txtInvitePoints
        , android.widget.TextView txtLottery
        , android.widget.TextView txtLotteryPoints
    ) {
        // ViewDataBinding is set up before the fields are assigned, and the local field count sets
        // how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAward = btnAward;
        this.btnClubInfo = btnClubInfo;
        this.btnGiftGuide = btnGiftGuide;
        this.btnInvite = btnInvite;
        this.btnInviteCode = btnInviteCode;
        this.btnLeaderBoard = btnLeaderBoard;
        this.btnLottery = btnLottery;
        this.btnLotteryCode = btnLotteryCode;
        this.btnLotteryGuide = btnLotteryGuide;
        this.btnQualeRen = btnQualeRen;
        this.btnShareClub = btnShareClub;
        this.btnSubHistory = btnSubHistory;
        this.rewardLoading = rewardLoading;
        this.txtClubHelp = txtClubHelp;
        this.txtInvitePoints = txtInvitePoints;
        this.txtLottery = txtLottery;
        this.txtLotteryPoints = txtLotteryPoints;
    }
}
