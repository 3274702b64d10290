/*
 * Holds final typed references to the views of one layout: two image views, a progress bar, six
 * text views, a constraint Flow helper and the constraint root. A subclass finds these views and
 * passes them to the protected constructor in parameter order, after which they never change. No
 * bindable variable is declared, so anything shown in these views is set on them directly by the
 * caller.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the splash screen (fragment_splash); the concrete binding finds the views and fills them in.
 */
public abstract class NavDrawerBindingBase extends ViewDataBinding {
    /**
     * A ConstraintLayout helper that arranges the views it references; it is a View subclass but
     * draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flow2;
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.ImageView imgLogoCircle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar pbSplash;
    @NonNull
    public final android.widget.TextView txtNavGapKids;
    @NonNull
    public final android.widget.TextView txtNavMovies;
    @NonNull
    public final android.widget.TextView txtNavProvincial;
    @NonNull
    public final android.widget.TextView txtNavSeries;
    @NonNull
    public final android.widget.TextView txtNavSport;
    @NonNull
    public final android.widget.TextView txtVersion;

    protected NavDrawerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.helper.widget.Flow flow2
        , android.widget.ImageView imgLogo
        , android.widget.ImageView imgLogoCircle
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar pbSplash
        , android.widget.TextView txtNavGapKids
        , android.widget.TextView txtNavMovies
        , android.widget.TextView txtNavProvincial
        , android.widget.TextView txtNavSeries
        , android.widget.TextView txtNavSport
        , android.widget.TextView txtVersion
    ) {
        // The base binding must be initialised first. Six parameters share the TextView type, so a
        // subclass that passes them in the wrong order compiles fine and silently binds the wrong
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.flow2 = flow2;
        this.imgLogo = imgLogo;
        this.imgLogoCircle = imgLogoCircle;
        this.rootLayout = rootLayout;
        this.pbSplash = pbSplash;
        this.txtNavGapKids = txtNavGapKids;
        this.txtNavMovies = txtNavMovies;
        this.txtNavProvincial = txtNavProvincial;
        this.txtNavSeries = txtNavSeries;
        this.txtNavSport = txtNavSport;
        this.txtVersion = txtVersion;
    }
}
