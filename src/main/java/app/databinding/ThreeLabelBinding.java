package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a lottery code row (item_lottery_code); the concrete binding finds the views and fills them in.
 */
public abstract class ThreeLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView valueText;

    @Bindable
    protected Integer mLotteryCode;

    protected ThreeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setLotteryCode(@Nullable Integer lotteryCode);

    @Nullable
    public Integer getLotteryCode() {
        return mLotteryCode;
    }
}
