/*
 * Abstract base that holds the views of a layout with a floating action button, plus three
 * bindable values: title, showButton and showProgress. Subclasses pass in the views through the
 * constructor, which sets them once. Subclasses also implement the title and showButton setters.
 * The getters return the stored fields as they are.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabLayoutBinding extends ViewDataBinding {

    @Bindable
    protected String title;
    @Bindable
    protected boolean showButton;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FormBinding includedLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView labelText;
    /**
     * Read through getShowProgress. Until it is assigned it holds false.
     */
    @Bindable
    protected boolean showProgress;

    public FabLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , ImageView icon
            , FormBinding includedLayout
            , ConstraintLayout rootLayout
            , ConstraintLayout bottomLayout
            , TextView labelText

    ) {
        // localFieldCount tells the base class how many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.icon = icon;
        this.includedLayout = includedLayout;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
    }

    /**
     * Implementations store the title and request a rebind, so the change reaches the views on the
     * next binding pass.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setShowButton(boolean showButton);

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean getShowButton() {
        return showButton;
    }

    public boolean getShowProgress() {
        return showProgress;
    }
}
