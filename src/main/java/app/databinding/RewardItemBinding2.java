/*
 * Abstract holder for a reward row with an icon, an action button, a badge image, and title and
 * price texts. It also holds two bindable values: a reward item and a subtitle string. A subclass
 * passes in the views and must implement setSubtitle; getRewardItem and getSubtitle return the
 * stored values, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.sollador.android.model.response.RewardListItem;

public abstract class RewardItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @Bindable
    protected RewardListItem rewardItem;
    /**
     * Only the subtitle has a setter declared here; rewardItem stays null unless a subclass writes
     * it.
     */
    @Bindable
    protected String subtitle;
	public RewardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , MaterialButton actionButton
            , ImageView badgeImage
            , TextView titleText
            , TextView priceText
        ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.priceText = priceText;
    }

public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public RewardListItem getRewardItem() {
        return rewardItem;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }
}
