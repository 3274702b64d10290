/*
 * Holds the view references and bindable state for a content detail screen: an app bar with
 * poster, toolbar and action icons, a scrollable body with a summary card, text fields, cast,
 * genre and tag rows, progress bars, tabs and a view flipper, plus several section objects typed
 * by other classes of this package. The constructor receives every view already located by a
 * concrete subclass and stores it once in a final field, so the set of views is fixed for the life
 * of the binding. The five bindable fields carry the screen's data. Subclasses implement the
 * abstract setters, which decide how new values reach the views, while the getters here only read
 * back what was stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.view.customs.JustifyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.sollador.android.model.response.content.Content;
import org.sollador.android.util.customView.DownloadIconView;

/**
 * Abstract, so a subclass supplies the variable setters and the binding logic; callers work
 * through this type and the public view fields without knowing which subclass located the views.
 */
public abstract class ContentDetailBinding extends ViewDataBinding {

    /**
     * Current item for the screen; null until a subclass stores one, and getContent hands back
     * this same reference.
     */
    @Bindable
    protected Content content;
    /**
     * Image address kept apart from content, so it can be set on its own; getImageUrl returns it
     * unchanged.
     */
    @Bindable
    protected String imageUrl;
    /**
     * A nullable Boolean has three states (null for not set yet, true and false); any code that
     * unboxes it must check for null first or it throws NullPointerException.
     */
    @Bindable
    protected Boolean dubbed;
    /**
     * Same three-state rule as dubbed; getSubtitled returns it as stored.
     */
    @Bindable
    protected Boolean subtitled;
    /**
     * Same three-state rule; written through setBookmarked in a subclass and read back by
     * getBookmarked.
     */
    @Bindable
    protected Boolean bookmarked;

    /**
     * Each view field is declared non-null, but the constructor assigns them without any check, so
     * a subclass must pass real views; nothing reassigns them afterwards.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView posterImage;
    @NonNull
    public final DownloadIconView downloadIcon;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final MaterialButton playButton;
    @NonNull
    public final AppCompatImageView favoriteImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final Group extraGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconEight;
    /**
     * The fields from headerView to bottomView hold objects typed by other classes of this package
     * rather than by widgets; they are stored the same way as the views and reached only through
     * these fields.
     */
    @NonNull
    public final RecyclerBinding2 headerView;
    @NonNull
    public final RecyclerListBinding4 infoView;
    @NonNull
    public final DetailsViewModel ratingView;
    @NonNull
    public final ListDialogBinding actionsView;
    /**
     * sectionView and relatedView share one type; which object each holds depends only on what the
     * subclass passes to the constructor.
     */
    @NonNull
    public final RecyclerListBinding6 sectionView;
    @NonNull
    public final ListBinding footerView;
    @NonNull
    public final CountdownBindingBase bottomView;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final LinearLayout castLayout;
    @NonNull
    public final LinearLayout genreLayout;
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerListBinding6 relatedView;
    @NonNull
    public final ProgressBar progressOne;
    @NonNull
    public final ProgressBar progressTwo;
    @NonNull
    public final ProgressBar progressThree;
    @NonNull
    public final ProgressBar progressFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final JustifyTextView bodyText;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textTwelve;
    @NonNull
    public final TextView textThirteen;
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Only declared here: the subclass decides how a new item reaches the views, and getContent
     * reads back the field.
     */
    public abstract void setContent(@Nullable Content content);

    @Nullable
    public Content getContent() {
        return content;
    }

    /**
     * Subclass hook for the image address; the field it fills is read by getImageUrl.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    /**
     * Subclass hook for the dubbed flag; null is accepted, matching the nullable field.
     */
    public abstract void setDubbed(@Nullable Boolean isDubbed);

    /**
     * Subclass hook for the bookmark flag; null is accepted here as well.
     */
    public abstract void setBookmarked(@Nullable Boolean isBookmarked);

    /**
     * Arguments must arrive in exactly this order; many share a type, so swapping two TextView
     * arguments still compiles but wires text to the wrong view with no error at runtime.
     */
    public ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , AppCompatImageView posterImage
            , DownloadIconView downloadIcon
            , AppCompatImageView backImage
            , AppCompatImageButton closeButton
            , FrameLayout imageContainer
            , AppCompatImageView shareImage
            , MaterialButton playButton
            , AppCompatImageView favoriteImage
            , TextView titleText
            , ImageView coverImage
            , FrameLayout leftContainer
            , FrameLayout rightContainer
            , Group infoGroup
            , Group extraGroup
            , View divider
            , ImageView iconOne
            , AppCompatImageView iconTwo
            , ImageView iconThree
            , ImageView iconFour
            , ImageView iconFive
            , AppCompatImageView iconSix
            , ImageView iconSeven
            , ImageView iconEight
            , RecyclerBinding2 headerView
            , RecyclerListBinding4 infoView
            , DetailsViewModel ratingView
            , ListDialogBinding actionsView
            , RecyclerListBinding6 sectionView
            , ListBinding footerView
            , CountdownBindingBase bottomView
            , CardView summaryCard
            , LinearLayout castLayout
            , LinearLayout genreLayout
            , FlexboxLayout tagLayout
            , NestedScrollView scrollView
            , TabLayout tabLayout
            , ConstraintLayout contentLayout
            , RecyclerListBinding6 relatedView
            , ProgressBar progressOne
            , ProgressBar progressTwo
            , ProgressBar progressThree
            , ProgressBar progressFour
            , TextView labelOne
            , Toolbar toolbar
            , TextView labelTwo
            , TextView labelThree
            , TextView textOne
            , TextView textTwo
            , TextView textThree
            , TextView textFour
            , TextView textFive
            , TextView textSix
            , AppCompatTextView subtitleText
            , JustifyTextView bodyText
            , TextView textSeven
            , TextView textEight
            , TextView textNine
            , TextView textTen
            , TextView textEleven
            , TextView textTwelve
            , TextView textThirteen
            , ViewFlipper viewFlipper
             ) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields; every view field below is assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.posterImage = posterImage;
        this.downloadIcon = downloadIcon;
        this.backImage = backImage;
        this.closeButton = closeButton;
        this.imageContainer = imageContainer;
        this.shareImage = shareImage;
        this.playButton = playButton;
        this.favoriteImage = favoriteImage;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.infoGroup = infoGroup;
        this.extraGroup = extraGroup;
        this.divider = divider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.headerView = headerView;
        this.infoView = infoView;
        this.ratingView = ratingView;
        this.actionsView = actionsView;
        this.sectionView = sectionView;
        this.footerView = footerView;
        this.bottomView = bottomView;
        this.summaryCard = summaryCard;
        this.castLayout = castLayout;
        this.genreLayout = genreLayout;
        this.tagLayout = tagLayout;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.relatedView = relatedView;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
        this.labelOne = labelOne;
        this.toolbar = toolbar;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Returns the stored reference as is, or null if no address was set.
     */
    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored Boolean, null included; callers decide how to treat the unset case.
     */
    @Nullable
    public Boolean getDubbed() {
        return dubbed;
    }

    /**
     * Returns the stored Boolean, null included.
     */
    @Nullable
    public Boolean getSubtitled() {
        return subtitled;
    }

    /**
     * Returns the stored Boolean, null included.
     */
    @Nullable
    public Boolean getBookmarked() {
        return bookmarked;
    }
}
