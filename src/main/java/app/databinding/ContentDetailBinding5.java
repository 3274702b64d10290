/*
 * Declares the views and bindable state for a content detail screen: poster and cover images,
 * action, back, share and favourite buttons, a download icon, an included countdown binding, a
 * progress bar and many text rows. It also holds a content object and three boxed flags.
 * Subclasses pass every view to the constructor and implement the four abstract setters. The
 * getters read the protected fields directly, so they reflect only what code outside this class
 * has stored there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.Content;

public abstract class ContentDetailBinding5 extends ViewDataBinding {
    // views
    @NonNull
    public final org.sollador.android.util.customView.DownloadIconView downloadIcon;
    /**
     * Annotated nullable, as ratingView also is, so code using this binding must null-check both
     * before use.
     */
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView posterImage;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.Group primaryGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group secondaryGroup;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageButton shareButton;
    @NonNull
    public final android.widget.ImageButton favoriteButton;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView statusImage;
    /**
     * This is a nested binding rather than a plain view, so the countdown's own views and
     * variables are reached through this field's members.
     */
    @NonNull
    public final CountdownBindingBase includedActions;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView yearView;
    @NonNull
    public final android.widget.TextView genreView;
    @NonNull
    public final android.widget.TextView durationView;
    @Nullable
    public final android.widget.TextView ratingView;
    @NonNull
    public final android.widget.TextView castView;
    @NonNull
    public final android.widget.TextView directorView;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView infoView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView timeView;
    // variables
    @Bindable
    protected Content content;
    /**
     * The three flags are boxed Booleans, so each can be null as well as true or false, and code
     * reading them must handle all three states.
     */
    @Bindable
    protected Boolean showDownload;
    @Bindable
    protected Boolean showPlay;
    @Bindable
    protected Boolean showFavorite;

    /**
     * Views arrive in a fixed order and each is assigned to the field of the same name. Many
     * arguments share a type, such as the TextViews and the ImageButtons, so swapping two of them
     * compiles but binds the wrong views. Subclasses must keep this exact order.
     */
    public ContentDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , org.sollador.android.util.customView.DownloadIconView downloadIcon
        , androidx.appcompat.widget.AppCompatImageView posterImage
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.constraintlayout.widget.Group primaryGroup
        , androidx.constraintlayout.widget.Group secondaryGroup
        , android.widget.ImageButton backButton
        , android.widget.ImageButton shareButton
        , android.widget.ImageButton favoriteButton
        , android.widget.ImageView coverImage
        , android.view.View divider
        , android.widget.ImageView iconImage
        , android.widget.ImageView statusImage
        , CountdownBindingBase includedActions
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView descriptionView
        , android.view.View separator
        , android.widget.TextView yearView
        , android.widget.TextView genreView
        , android.widget.TextView durationView
        , android.widget.TextView ratingView
        , android.widget.TextView castView
        , android.widget.TextView directorView
        , android.widget.TextView countView
        , android.widget.TextView infoView
        , android.widget.TextView dateView
        , android.widget.TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadIcon = downloadIcon;
        this.posterImage = posterImage;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.coverImage = coverImage;
        this.divider = divider;
        this.iconImage = iconImage;
        this.statusImage = statusImage;
        this.includedActions = includedActions;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.separator = separator;
        this.yearView = yearView;
        this.genreView = genreView;
        this.durationView = durationView;
        this.ratingView = ratingView;
        this.castView = castView;
        this.directorView = directorView;
        this.countView = countView;
        this.infoView = infoView;
        this.dateView = dateView;
        this.timeView = timeView;
    }
    /**
     * The subclass decides how storing a new content object updates the views. getContent returns
     * only the stored field, which stays null until code stores a value.
     */
    public abstract void setContent(@Nullable Content content);
    @Nullable
    public Content getContent() {
        return content;
    }
    /**
     * The flag setters are abstract for the same reason, and the annotation lets them take null.
     */
    public abstract void setShowDownload(@Nullable Boolean showDownload);
    public abstract void setShowPlay(@Nullable Boolean showPlay);
    public abstract void setShowFavorite(@Nullable Boolean showFavorite);

    /**
     * Each getter returns its field as stored, with no default applied, so an unset flag reads as
     * null rather than false.
     */
    @Nullable
    public Boolean getShowDownload() {
        return showDownload;
    }

    @Nullable
    public Boolean getShowPlay() {
        return showPlay;
    }

    @Nullable
    public Boolean getShowFavorite() {
        return showFavorite;
    }
}
