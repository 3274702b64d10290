/*
 * Holds the seven TextViews of an award-history points row as final public fields. Each is
 * assigned once by the constructor from the views a subclass passes in. No variables or bound data
 * are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a points row of the award history (item_award_history); the concrete binding finds the views and fills them in.
 */
public abstract class PointRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView buyPackageUserText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView staySubscribeUserText;
    @NonNull
    public final android.widget.TextView staySubscriberText;
    @NonNull
    public final android.widget.TextView totalTitleText;
    @NonNull
    public final android.widget.TextView userTotalPointText;

    /**
     * All seven parameters are TextView, so two arguments passed in swapped order still compile
     * and bind the wrong views. This parameter order is the contract for any subclass.
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected PointRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buyPackageUserText
        , android.widget.TextView dateText
        , android.widget.TextView descriptionText
        , android.widget.TextView staySubscribeUserText
        , android.widget.TextView staySubscriberText
        , android.widget.TextView totalTitleText
        , android.widget.TextView userTotalPointText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyPackageUserText = buyPackageUserText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.staySubscribeUserText = staySubscribeUserText;
        this.staySubscriberText = staySubscriberText;
        this.totalTitleText = totalTitleText;
        this.userTotalPointText = userTotalPointText;
    }
}
