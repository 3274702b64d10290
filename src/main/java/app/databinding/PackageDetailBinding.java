/*
 * Shared base for the subscription item bindings: it holds the constraint root, two text views, a
 * TiltStrikeTextView and the bindable GetPackageResponse. Subclasses fill the view fields through
 * the protected constructor and implement setPackage; in each subclass shown, setPackage stores
 * the value in mPackage and requests a rebind, and getPackage returns that field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a subscription package (item_sub, all variants); the concrete binding finds the views and fills them in.
 */
public abstract class PackageDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parent;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final org.sollador.android.util.customView.TiltStrikeTextView strikeText;

    /**
     * Null until setPackage is called; getPackage then returns whatever was last set, null
     * included.
     */
    @Bindable
    protected org.sollador.android.model.response.GetPackageResponse mPackage;

    protected PackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout parent
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , org.sollador.android.util.customView.TiltStrikeTextView strikeText
    ) {
        // The base binding is set up before the views are stored; the subclasses pass the root
        // from slot 0 as parent.
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.firstText = firstText;
        this.secondText = secondText;
        this.strikeText = strikeText;
    }

    public abstract void setPackage(@Nullable org.sollador.android.model.response.GetPackageResponse _package);

    @Nullable
    public org.sollador.android.model.response.GetPackageResponse getPackage() {
        return mPackage;
    }
}
