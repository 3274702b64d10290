/*
 * Binds a content detail screen: one Content object and four scalar variables become text, colors,
 * images and visibility on many views, and eight included layouts are kept in step with them. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, derives display values only for the groups whose bits are set,
 * and writes them to the views. The two static tables tell mapBindings which slots hold included
 * layouts and which hold plain id'd views, and the constructors depend on that slot numbering.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the eight includes so parent
 * and children refresh together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ImageBindingAdapters;
import ir.elbevan.app.R;
import org.sollador.android.model.response.content.Content;

/**
 * Concrete binding for the detail layout. The parent type holds the view fields, the bound
 * variable fields (content, imageUrl, subtitled, bookmarked, dubbed) and the included binding
 * fields that this class fills and updates.
 */
public class ContentDetailsBindingImpl extends ContentDetailBinding  {

    /**
     * Slot table for included layouts. Its size, 67, is the total number of binding slots (indices
     * 0 to 66), and mapBindings is called with the same count.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        // The view in slot 1 hosts one included layout, which mapBindings binds into slot 31; the
        // constructor passes that slot on as the CountdownBindingBase argument.
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_content_timer"},
            new int[] {31},
            new int[] {R.layout.layout_live_content_timer});
        // The ViewFlipper in slot 2 hosts seven includes in slots 24 to 30. The related layout is
        // included twice, so slots 26 and 27 are two separate RecyclerListBinding6 instances of
        // the same layout.
        sIncludes.setIncludes(2, 
            new String[] {"layout_content_details_cast_and_crew", "layout_content_details_trailer", "layout_content_details_related", "layout_content_details_related", "layout_content_details_comments", "layout_content_details_episodes", "layout_content_details_collection"},
            new int[] {24, 25, 26, 27, 28, 29, 30},
            new int[] {R.layout.layout_content_details_cast_and_crew, R.layout.layout_content_details_trailer, R.layout.layout_content_details_related, R.layout.layout_content_details_related, R.layout.layout_content_details_comments, R.layout.layout_content_details_episodes, R.layout.layout_content_details_collection});
        // Views that carry an id but no binding expression map to slots 32 to 66, so mapBindings
        // can fill those slots for the constructor to hand to the parent. Slots 0 to 23 are found
        // through the layout's binding tags, and 24 to 31 are the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_scroll_view, 32);
        sViewsWithIds.put(R.id.frame, 33);
        sViewsWithIds.put(R.id.pb_progress, 34);
        sViewsWithIds.put(R.id.iv_complete_watch, 35);
        sViewsWithIds.put(R.id.pr_resume, 36);
        sViewsWithIds.put(R.id.pr_remaining, 37);
        sViewsWithIds.put(R.id.tv_series_resume, 38);
        sViewsWithIds.put(R.id.tv_remaining, 39);
        sViewsWithIds.put(R.id.txt_starts, 40);
        sViewsWithIds.put(R.id.txt_director, 41);
        sViewsWithIds.put(R.id.tv_live_date_title, 42);
        sViewsWithIds.put(R.id.tv_live_time_title, 43);
        sViewsWithIds.put(R.id.guideLineView, 44);
        sViewsWithIds.put(R.id.btn_more_details, 45);
        sViewsWithIds.put(R.id.btn_share, 46);
        sViewsWithIds.put(R.id.btn_like, 47);
        sViewsWithIds.put(R.id.btn_add_to_list, 48);
        sViewsWithIds.put(R.id.btn_report, 49);
        sViewsWithIds.put(R.id.lyt_ads, 50);
        sViewsWithIds.put(R.id.g_resume, 51);
        sViewsWithIds.put(R.id.txt_description, 52);
        sViewsWithIds.put(R.id.img_imdb, 53);
        sViewsWithIds.put(R.id.btn_resume, 54);
        sViewsWithIds.put(R.id.lyt_tab, 55);
        sViewsWithIds.put(R.id.btn_download, 56);
        sViewsWithIds.put(R.id.appBarLayout, 57);
        sViewsWithIds.put(R.id.iv_fav, 58);
        sViewsWithIds.put(R.id.iv_share, 59);
        sViewsWithIds.put(R.id.btn_play, 60);
        sViewsWithIds.put(R.id.toolbar, 61);
        sViewsWithIds.put(R.id.iv_back, 62);
        sViewsWithIds.put(R.id.iv_search, 63);
        sViewsWithIds.put(R.id.txt_appbar_seasons, 64);
        sViewsWithIds.put(R.id.iv_follow, 65);
        sViewsWithIds.put(R.id.pb_horizontal, 66);
    }
    // dirty flags of the bound variables and included layouts
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    /**
     * These four expression-bound views have no id in the layout, so this class keeps them in its
     * own fields by slot number (12, 16, 4 and 5) and writes them in executeBindings.
     */
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * Entry constructor. mapBindings walks the root's view tree once, guided by the two static
     * tables, and returns the 67-slot array that the second constructor consumes.
     */
    public ContentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Every index used below must match the slot numbers in
     * sIncludes, sViewsWithIds and the layout tags; otherwise a cast fails or the wrong view gets
     * bound.
     */
    public ContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field listeners, one per included binding, matching cases 0
        // to 7 of onFieldChange. The remaining arguments are slot views in the parent's parameter
        // order.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (org.sollador.android.util.customView.DownloadIconView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[45]
            , (android.widget.FrameLayout) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (com.google.android.material.button.MaterialButton) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.view.View) bindings[44]
            , (android.widget.ImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[59]
            , (app.databinding.RecyclerBinding2) bindings[24]
            , (app.databinding.RecyclerListBinding4) bindings[30]
            , (app.databinding.DetailsViewModel) bindings[28]
            , (app.databinding.ListDialogBinding) bindings[29]
            , (app.databinding.RecyclerListBinding6) bindings[27]
            , (app.databinding.ListBinding) bindings[25]
            , (app.databinding.CountdownBindingBase) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (com.google.android.material.tabs.TabLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (app.databinding.RecyclerListBinding6) bindings[26]
            , (android.widget.ProgressBar) bindings[66]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.ProgressBar) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[61]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (com.github.view.customs.JustifyTextView) bindings[52]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ViewFlipper) bindings[2]
            );
        // Each expression-bound view has its layout binding tag removed once it is held in a
        // field, so the tag string does not stay on the view.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.rightContainer.setTag(null);
        this.extraGroup.setTag(null);
        this.iconThree.setTag(null);
        // Registering each include as a contained binding makes this binding its container, so a
        // rebind the child requests is routed through this parent.
        setContainedBinding(this.headerView);
        setContainedBinding(this.infoView);
        setContainedBinding(this.ratingView);
        setContainedBinding(this.actionsView);
        setContainedBinding(this.sectionView);
        setContainedBinding(this.footerView);
        setContainedBinding(this.bottomView);
        this.castLayout.setTag(null);
        this.genreLayout.setTag(null);
        this.tagLayout.setTag(null);
        // The four views without ids are read from their slots here because the parent has no
        // field for them.
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.relatedView);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.textTwo.setTag(null);
        this.textSix.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        this.textTwelve.setTag(null);
        this.textThirteen.setTag(null);
        this.viewFlipper.setTag(null);
        // setRootTag ties the root view to this binding so the library can find the binding from
        // the view. invalidateAll must come last, after every field is assigned, because it
        // touches the includes and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x2000 rather than OR-ing them in. Every variable mask tested
     * in executeBindings includes 0x2000, so the next pass recomputes everything. This also
     * overwrites the initial value of -1 on construction.
     */
    @Override
    public void invalidateAll() {
        // Bit layout of mDirtyFlags: 0x1 to 0x80 come from onFieldChange for the eight includes,
        // 0x100 is content, 0x200 imageUrl, 0x400 subtitled, 0x800 bookmarked, 0x1000 dubbed, and
        // 0x2000 means all. Higher bits appear only in the local copy inside executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        headerView.invalidateAll();
        footerView.invalidateAll();
        relatedView.invalidateAll();
        sectionView.invalidateAll();
        ratingView.invalidateAll();
        actionsView.invalidateAll();
        infoView.invalidateAll();
        bottomView.invalidateAll();
        // Requested once, after every include is marked, so a single pass sees them all dirty.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit, including the include bits 0x1 to
     * 0x80, or any include reports pending work; checking stops at the first hit. The lock covers
     * only the read of mDirtyFlags, so the child calls run unlocked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (relatedView.hasPendingBindings()) {
            return true;
        }
        if (sectionView.hasPendingBindings()) {
            return true;
        }
        if (ratingView.hasPendingBindings()) {
            return true;
        }
        if (actionsView.hasPendingBindings()) {
            return true;
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 3 is content, 8 imageUrl, 15 subtitled, 19 bookmarked and 17
     * dubbed. A value of the wrong type makes the cast throw ClassCastException, while null passes
     * through to the setter. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setContent((Content) variable);
        }
        else if (8 == variableId) {
            setImageUrl((String) variable);
        }
        else if (15 == variableId) {
            setSubtitled((Boolean) variable);
        }
        else if (19 == variableId) {
            setBookmarked((Boolean) variable);
        }
        else if (17 == variableId) {
            setDubbed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers with the id used in setVariable, then request a rebind. Content sets 0x100,
     * which makes both the 0x2100 and 0x2500 blocks of executeBindings run, so text and visibility
     * refresh together.
     */
    @Override
    public void setContent(@Nullable Content Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds only the 0x2200 check, so a new URL reloads iconThree and touches no other
     * view.
     */
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives the 0x2400 and 0x2500 blocks. Those cover the extraGroup and mboundView12
     * pair and every subtitled-dependent hide rule for age, like, duration and country.
     */
    public void setSubtitled(@Nullable Boolean Subtitled) {
        this.subtitled = Subtitled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is read only by the 0x2800 check, which forwards the value into bottomView.
     */
    @Override
    public void setBookmarked(@Nullable Boolean Bookmarked) {
        this.bookmarked = Bookmarked;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 feeds the 0x3000 check: true hides rightContainer (GONE), while false or null
     * shows it.
     */
    public void setDubbed(@Nullable Boolean Dubbed) {
        this.dubbed = Dubbed;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Passes the owner to all eight includes as well, so observable data in the child layouts
     * follows the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        relatedView.setLifecycleOwner(lifecycleOwner);
        sectionView.setLifecycleOwner(lifecycleOwner);
        ratingView.setLifecycleOwner(lifecycleOwner);
        actionsView.setLifecycleOwner(lifecycleOwner);
        infoView.setLifecycleOwner(lifecycleOwner);
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a listener index (0 to 7, the count of 8 given to the parent constructor) to its
     * handler. The boolean result tells the caller whether a rebind is needed, and any index
     * outside 0 to 7 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentPosterView((app.databinding.RecyclerListBinding6) object, fieldId);
            case 1 :
                return onChangeDetailsView((app.databinding.DetailsViewModel) object, fieldId);
            case 2 :
                return onChangeTrailerView((app.databinding.RecyclerListBinding4) object, fieldId);
            case 3 :
                return onChangeRelatedView((app.databinding.ListBinding) object, fieldId);
            case 4 :
                return onChangeContentView((app.databinding.RecyclerListBinding6) object, fieldId);
            case 5 :
                return onChangeHeaderView((app.databinding.CountdownBindingBase) object, fieldId);
            case 6 :
                return onChangeCastAndCrewView((app.databinding.RecyclerBinding2) object, fieldId);
            case 7 :
                return onChangeCommentsView((app.databinding.ListDialogBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only when fieldId is 0: it sets one low bit (here 0x1) and returns true.
     * Any other fieldId returns false and leaves the flags untouched. These low bits keep
     * hasPendingBindings true until the next pass clears them; no view write in executeBindings is
     * keyed on them.
     */
    public final boolean onChangeContentPosterView(app.databinding.RecyclerListBinding6 ContentPosterView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, setting bit 0x2.
     */
    public final boolean onChangeDetailsView(app.databinding.DetailsViewModel DetailsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4.
     */
    public final boolean onChangeTrailerView(app.databinding.RecyclerListBinding4 TrailerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8.
     */
    public final boolean onChangeRelatedView(app.databinding.ListBinding RelatedView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x10.
     */
    public final boolean onChangeContentView(app.databinding.RecyclerListBinding6 ContentView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x20.
     */
    public final boolean onChangeHeaderView(app.databinding.CountdownBindingBase HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x40.
     */
    public final boolean onChangeCastAndCrewView(app.databinding.RecyclerBinding2 CastAndCrewView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x80.
     */
    public final boolean onChangeCommentsView(app.databinding.ListDialogBinding CommentsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that the setters request. It copies and zeroes mDirtyFlags under the
     * lock, so a setter called during the pass sets fresh bits and triggers another pass instead
     * of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every variable is read once into a local, so the whole pass sees one consistent set of
        // values even if a setter runs meanwhile.
        Content content = this.content;
        String imageUrl = this.imageUrl;
        Boolean subtitled = this.subtitled;
        Boolean bookmarked = this.bookmarked;
        Boolean dubbed = this.dubbed;
        // 8 is View.GONE. The visibility codes used below are 0 for VISIBLE, 4 for INVISIBLE and 8
        // for GONE.
        int gone = 8;
        // Country starts hidden and is shown only when it is non-empty and subtitled is false; see
        // the countryDirty block.
        boolean hideCountry = true;
        String likePercent;
        String likeCountText;
        int contentType;
        String creatorCountry;
        int likeStatusMissing;
        int creatorCountryMissing;
        int ageEmpty;
        int genreEmpty;
        String countryText;
        String movieDuration;
        String year;
        String title;
        String imdbRate;
        String age;
        int tagLayoutVisibility;
        String liveStartDate;
        boolean specialDubed;
        String liveStartTime;
        String dubbedLabel;
        int yearVisibility;
        String genreText;
        String voteCount;
        int dubbedColor;
        String landscapeImage;
        // 0x2500 covers content, subtitled or a full rebind. Content values are read here, and the
        // inner 0x2100 test limits the bulk of the reads to passes where content itself may have
        // changed. Every local gets a value on each path, which the later view writes rely on.
        if ((dirtyFlags & 0x2500L) != 0L) {
            long contentDirty = dirtyFlags & 0x2100L;
            if (contentDirty != 0L) {
                Integer likeCount;
                Integer type;
                // A null content yields null strings and specialDubed false, so the text views are
                // cleared rather than left showing old values.
                if (content != null) {
                    likePercent = content.getLikePercent();
                    likeCount = content.getLikeCount();
                    voteCount = content.getVoteCount();
                    liveStartDate = content.getLiveStartDate();
                    specialDubed = content.isSpecialDubed();
                    movieDuration = content.getMovieDuration();
                    year = content.getYear();
                    landscapeImage = content.getLandscapeImage();
                    title = content.getTitle();
                    liveStartTime = content.getLiveStartTime();
                    imdbRate = content.getImdbRate();
                    type = content.getType();
                } else {
                    likePercent = null;
                    likeCount = null;
                    voteCount = null;
                    liveStartDate = null;
                    movieDuration = null;
                    year = null;
                    landscapeImage = null;
                    title = null;
                    liveStartTime = null;
                    imdbRate = null;
                    type = null;
                    specialDubed = false;
                }
                // The high bits OR-ed in from here on record which branch each derived value took.
                // Only a few are read again later, such as 0x1000000000000 (not special-dubbed),
                // which gates reading isDubed.
                if (contentDirty != 0L) {
                    if (specialDubed) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x8000000L | 0x2000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x4000000L | 0x1000000000000L;
                    }
                }
                likeCountText = likeCount != null ? likeCount.toString() : null;
                if (voteCount == null) {
                    voteCount = null;
                }
                // Special dubbing picks the specialDubed string and the gold color; otherwise the
                // plain dubed string and the secondary light color are used. Resources are
                // resolved through textEight, so they follow its context.
                if (specialDubed) {
                    dubbedLabel = textEight.getResources().getString(R.string.specialDubed);
                } else {
                    dubbedLabel = textEight.getResources().getString(R.string.dubed);
                }
                dubbedColor = ViewDataBinding.getColorFromResource(textEight,
                        specialDubed ? R.color.gold : R.color.colorSecondaryTextLight);
                // safeUnbox turns a null type into 0, so a missing type counts as not 6 and the
                // tag layout stays visible.
                contentType = ViewDataBinding.safeUnbox(type);
                int yearLength = year != null ? year.length() : 0;
                // content type 6 hides the tag layout
                int typeSix;
                if (contentType == 6) {
                    typeSix = 1;
                } else {
                    typeSix = 0;
                }
                // A null year and an empty year both give length 0 and hide textThirteen; a
                // four-character year gives yearVisibility 0.
                int yearEmpty;
                if (yearLength == 0) {
                    yearEmpty = 1;
                } else {
                    yearEmpty = 0;
                }
                if ((dirtyFlags & 0x2100L) != 0L) {
                    dirtyFlags |= typeSix != 0 ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x2100L) != 0L) {
                    dirtyFlags |= yearEmpty != 0 ? 8796093022208L : 4398046511104L;
                }
                if (typeSix != 0) {
                    tagLayoutVisibility = 8;
                } else {
                    tagLayoutVisibility = 0;
                }
                if (yearEmpty != 0) {
                    yearVisibility = 8;
                } else {
                    yearVisibility = 0;
                }
            } else {
                dubbedLabel = null;
                likePercent = null;
                likeCountText = null;
                voteCount = null;
                liveStartDate = null;
                movieDuration = null;
                year = null;
                landscapeImage = null;
                title = null;
                liveStartTime = null;
                imdbRate = null;
                dubbedColor = 0;
                contentType = 0;
                yearVisibility = 0;
                tagLayoutVisibility = 0;
                specialDubed = false;
            }
            // These four fields are read even when only subtitled changed, because the age, like,
            // duration and country visibility rules combine them with subtitled.
            Boolean likeStatus;
            String genre;
            if (content != null) {
                likeStatus = content.getLikeStatus();
                creatorCountry = content.getCreatorCountry();
                age = content.getAge();
                genre = content.getGenre();
            } else {
                creatorCountry = null;
                likeStatus = null;
                age = null;
                genre = null;
            }
            if (likeStatus == null) {
                likeStatusMissing = 1;
            } else {
                likeStatusMissing = 0;
            }
            if (creatorCountry == null) {
                creatorCountryMissing = 1;
            } else {
                creatorCountryMissing = 0;
            }
            // 0x400000 records a present likeStatus. It is read after this block to decide
            // live-info visibility.
            if ((dirtyFlags & 0x2100L) != 0L) {
                if (likeStatusMissing != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                dirtyFlags |= likeStatusMissing != 0 ? 2199023255552L : 1099511627776L;
            }
            // 0x40000 records a non-null country and is paired with the empty-string test below.
            if ((dirtyFlags & 0x2500L) != 0L) {
                if (creatorCountryMissing != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Null and empty age or genre both count as empty. For an age of length 2, ageEmpty is
            // 0 and the 0x1000000 branch bit is set.
            int ageLength;
            if (age != null) {
                ageLength = age.length();
            } else {
                ageLength = 0;
            }
            int genreLength = genre != null ? genre.length() : 0;
            if (ageLength == 0) {
                ageEmpty = 1;
            } else {
                ageEmpty = 0;
            }
            if (genreLength == 0) {
                genreEmpty = 1;
            } else {
                genreEmpty = 0;
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                dirtyFlags |= ageEmpty != 0 ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                dirtyFlags |= genreEmpty != 0 ? 35184372088832L : 17592186044416L;
            }
            // Pads country and genre with one space on each side for display. A null country
            // concatenates as the letters null, but that same pass hides titleText because
            // creatorCountryMissing forces countryEmpty.
            if ((dirtyFlags & 0x2100L) != 0L) {
                String paddedCountry = " " + creatorCountry;
                String paddedGenre = " " + genre;
                countryText = paddedCountry + " ";
                genreText = paddedGenre + " ";
            } else {
                countryText = null;
                genreText = null;
            }
        } else {
            // With no content, subtitled or full-rebind bit set, every derived value gets a
            // neutral default, and none of the 0x2100 or 0x2500 writes run.
            countryText = null;
            voteCount = null;
            genreText = null;
            landscapeImage = null;
            likePercent = null;
            likeCountText = null;
            creatorCountry = null;
            dubbedLabel = null;
            liveStartTime = null;
            liveStartDate = null;
            movieDuration = null;
            year = null;
            title = null;
            imdbRate = null;
            age = null;
            genreEmpty = 0;
            contentType = 0;
            yearVisibility = 0;
            dubbedColor = 0;
            specialDubed = false;
            likeStatusMissing = 0;
            creatorCountryMissing = 0;
            ageEmpty = 0;
            tagLayoutVisibility = 0;
        }
        // Subtitled alone decides the extraGroup and mboundView12 pair: true shows extraGroup and
        // hides mboundView12 (GONE), while false or null does the reverse.
        long subtitledDirty = dirtyFlags & 0x2400L;
        boolean isSubtitled;
        int infoGroupVisibility;
        int mboundView12Visibility;
        if (subtitledDirty != 0L) {
            isSubtitled = ViewDataBinding.safeUnbox(subtitled);
            if (subtitledDirty != 0L) {
                if (isSubtitled) {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x4000000000L;
                }
            }
            infoGroupVisibility = isSubtitled ? 0 : 8;
            mboundView12Visibility = isSubtitled ? 8 : 0;
        } else {
            isSubtitled = false;
            infoGroupVisibility = 0;
            mboundView12Visibility = 0;
        }
        // 0x3000 is dubbed or a full rebind. A null dubbed unboxes to false and keeps
        // rightContainer visible.
        long dubbedDirty = dirtyFlags & 0x3000L;
        int rootVisibility;
        if (dubbedDirty != 0L) {
            boolean isDubbed = ViewDataBinding.safeUnbox(dubbed);
            if (dubbedDirty != 0L) {
                dirtyFlags |= isDubbed ? 2251799813685248L : 1125899906842624L;
            }
            if (isDubbed) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        int hideLiveInfo;
        // Live info is hidden when likeStatus is present (bit 0x400000) and the type is not 6, and
        // the contentDirty block below also hides it when likeStatus is missing. So genreLayout
        // shows only for a present likeStatus with type 6: likeStatus true with type 6 gives 0,
        // and with type 2 gives 8.
        if ((dirtyFlags & 0x400000L) != 0L && contentType != 6) {
            hideLiveInfo = 1;
        } else {
            hideLiveInfo = 0;
        }
        int countryEmpty;
        // Here country counts as empty when it is non-null (0x40000) and equals the empty string.
        // The null case is added in the visibility block.
        if ((dirtyFlags & 0x40000L) != 0L && "".equals(creatorCountry)) {
            countryEmpty = 1;
        } else {
            countryEmpty = 0;
        }
        boolean isDubed;
        // content.isDubed is read only on the not-special-dubbed branch (0x1000000000000). For
        // special dubbing the flag is forced true further down.
        if ((dirtyFlags & 0x1000000000000L) != 0L && content != null) {
            isDubed = content.isDubed();
        } else {
            isDubed = false;
        }
        // 0x110001000000 joins the branch bits for a non-empty age, a present likeStatus and a
        // non-empty genre, where each hide rule falls through to subtitled. Subtitled is therefore
        // re-read even when only content changed and 0x2400 was not set. Example: setContent with
        // an age of length 2 sets 0x1000000, subtitled is unboxed, and hideAge equals it.
        if ((dirtyFlags & 0x110001000000L) != 0L) {
            isSubtitled = ViewDataBinding.safeUnbox(subtitled);
            if ((dirtyFlags & 0x2400L) != 0L) {
                if (isSubtitled) {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x4000000000L;
                }
            }
        }
        // Age, like and duration each hide when their own data is missing and otherwise follow
        // subtitled. Age becomes INVISIBLE (4), keeping its space, while like and duration become
        // GONE (8). Example: likeStatus true with subtitled false gives likeVisibility 0, and with
        // subtitled true gives 8.
        long visibilityDirty = dirtyFlags & 0x2500L;
        int ageVisibility;
        int likeVisibility;
        int durationVisibility;
        if (visibilityDirty != 0L) {
            if (creatorCountryMissing != 0) {
                countryEmpty = 1;
            }
            boolean hideAge;
            if (ageEmpty != 0) {
                hideAge = true;
            } else {
                hideAge = isSubtitled;
            }
            boolean hideLike;
            if (likeStatusMissing != 0) {
                hideLike = true;
            } else {
                hideLike = isSubtitled;
            }
            boolean hideDuration;
            // textNine's visibility follows genreEmpty and subtitled rather than the duration
            // string.
            if (genreEmpty != 0) {
                hideDuration = true;
            } else {
                hideDuration = isSubtitled;
            }
            if (visibilityDirty != 0L) {
                if (countryEmpty != 0) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                dirtyFlags |= hideAge ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                dirtyFlags |= hideLike ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                dirtyFlags |= hideDuration ? 131072L : 65536L;
            }
            ageVisibility = hideAge ? 4 : 0;
            likeVisibility = hideLike ? 8 : 0;
            if (hideDuration) {
                durationVisibility = 8;
            } else {
                durationVisibility = 0;
            }
        } else {
            likeVisibility = 0;
            durationVisibility = 0;
            countryEmpty = 0;
            ageVisibility = 0;
        }
        // When content may have changed, a missing likeStatus also hides live info. Special
        // dubbing forces the dubbed label visible; otherwise textEight shows only when
        // content.isDubed returned true.
        long contentDirty = dirtyFlags & 0x2100L;
        int liveInfoVisibility;
        int dubbedVisibility;
        if (contentDirty != 0L) {
            if (likeStatusMissing != 0) {
                hideLiveInfo = 1;
            }
            if (specialDubed) {
                isDubed = true;
            }
            if (contentDirty != 0L) {
                dirtyFlags |= hideLiveInfo != 0 ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x2100L) != 0L) {
                dirtyFlags |= isDubed ? 8589934592L : 4294967296L;
            }
            liveInfoVisibility = hideLiveInfo != 0 ? 8 : 0;
            dubbedVisibility = isDubed ? 0 : 8;
        } else {
            dubbedVisibility = 0;
            liveInfoVisibility = 0;
        }
        // 0x400000000000 marks a non-empty country, whose visibility falls through to subtitled,
        // so subtitled is re-read for the same reason as above.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            isSubtitled = ViewDataBinding.safeUnbox(subtitled);
            if ((dirtyFlags & 0x2400L) != 0L) {
                if (isSubtitled) {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x4000000000L;
                }
            }
        }
        // Country is shown (0) only when it is non-empty and subtitled is false. A null or empty
        // country keeps hideCountry true and yields gone (8).
        long countryDirty = dirtyFlags & 0x2500L;
        int countryVisibility;
        if (countryDirty != 0L) {
            if (countryEmpty == 0) {
                hideCountry = isSubtitled;
            }
            if (countryDirty != 0L) {
                dirtyFlags |= hideCountry ? 536870912L : 268435456L;
            }
            countryVisibility = !hideCountry ? 0 : gone;
        } else {
            countryVisibility = 0;
        }
        // Content-derived text, images and visibilities. This runs when content changed or on a
        // full rebind, so a null content rewrites these views with null values.
        if ((dirtyFlags & 0x2100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, countryText);
            ImageBindingAdapters.loadFitImage(this.coverImage, landscapeImage);
            this.genreLayout.setVisibility(liveInfoVisibility);
            this.tagLayout.setVisibility(tagLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, voteCount);
            TextViewBindingAdapter.setText(this.mboundView4, likePercent);
            TextViewBindingAdapter.setText(this.mboundView5, voteCount);
            TextViewBindingAdapter.setText(this.labelOne, genreText);
            TextViewBindingAdapter.setText(this.labelTwo, likeCountText);
            TextViewBindingAdapter.setText(this.labelThree, liveStartDate);
            TextViewBindingAdapter.setText(this.textTwo, liveStartTime);
            TextViewBindingAdapter.setText(this.textSix, age);
            TextViewBindingAdapter.setText(this.textEight, dubbedLabel);
            this.textEight.setTextColor(dubbedColor);
            this.textEight.setVisibility(dubbedVisibility);
            TextViewBindingAdapter.setText(this.textNine, movieDuration);
            TextViewBindingAdapter.setText(this.textTen, imdbRate);
            TextViewBindingAdapter.setText(this.textTwelve, title);
            TextViewBindingAdapter.setText(this.textThirteen, year);
            this.textThirteen.setVisibility(yearVisibility);
        }
        // Visibility rules that combine content fields with subtitled run when either of them
        // changed.
        if ((0x2500L & dirtyFlags) != 0L) {
            this.titleText.setVisibility(countryVisibility);
            this.castLayout.setVisibility(likeVisibility);
            this.labelOne.setVisibility(likeVisibility);
            this.textSix.setVisibility(ageVisibility);
            this.textNine.setVisibility(durationVisibility);
        }
        // rightContainer depends only on dubbed.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.rightContainer.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x2400L) != 0L) {
            this.extraGroup.setVisibility(infoGroupVisibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        // The icon URL is loaded only when imageUrl changed or on a full rebind.
        if ((0x2200L & dirtyFlags) != 0L) {
            ImageBindingAdapters.loadImageUrl(this.iconThree, imageUrl);
        }
        // bookmarked is pushed into bottomView, and bottomView's own pass below applies it.
        if ((dirtyFlags & 0x2800L) != 0L) {
            this.bottomView.setBookmarked(bookmarked);
        }
        // Includes are executed after this binding's own writes, so values pushed into them, such
        // as bookmarked, take effect in the same pass.
        executeBindingsOn(headerView);
        executeBindingsOn(footerView);
        executeBindingsOn(relatedView);
        executeBindingsOn(sectionView);
        executeBindingsOn(ratingView);
        executeBindingsOn(actionsView);
        executeBindingsOn(infoView);
        executeBindingsOn(bottomView);
    }
}
