/*
 * Binds a content detail card, turning a Content object, the showDownload and showPlay flags and
 * an included countdown layout into text, image and visibility updates. Each setter stores its
 * value, sets a bit in dirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits in one locked step and writes only the views whose inputs
 * changed. The constructors run mapBindings before the base class gets its views, and the closing
 * invalidateAll forces a full first pass. showPlay is also passed to the included layout, which is
 * rebound inside the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.adapters.ImageBindingAdapters;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;
import org.sollador.android.util.customView.DownloadIconView;

public class ContentDetailBinding7 extends ContentDetailBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the all bit
     * 0x20, and each executeBindings pass clears it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // The view at index 1 (rootLayout) holds one include whose binding lands at index 19; 29
        // is the full array size used by mapBindings below.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(29);
        includedLayouts
                .setIncludes(
                        1,
                        new String[]{
                                "layout_live_content_timer"},
                        new int[]{19},
                        new int[]{
                                R.layout.layout_live_content_timer});
        // Views located by id alone are placed at array indices 20 to 28.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(
                R.id.img_close,
                20);
        viewIdMap.put(
                R.id.btn_download,
                21);
        viewIdMap.put(
                R.id.ib_add,
                22);
        viewIdMap.put(
                R.id.ib_share,
                23);
        viewIdMap.put(
                R.id.progress,
                24);
        viewIdMap.put(
                R.id.tv_description,
                25);
        viewIdMap.put(
                R.id.tv_cast,
                26);
        viewIdMap.put(
                R.id.tv_related,
                27);
        viewIdMap.put(
                R.id.ib_more,
                28);
    }

    /**
     * mapBindings walks root once and fills a 29-slot array, placing the included binding and the
     * id-only views according to the two static tables.
     */
    public ContentDetailBinding7(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(
                bindingComponent, root, mapBindings(
                        bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    public ContentDetailBinding7(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // The 1 reserves one observed local field, the included timer binding, which onFieldChange
        // receives as local field 0; each cast expects the layout's view type at that index.
        super(
                bindingComponent, root, 1, (DownloadIconView) bindings[21],
                null,
                (MaterialButton) bindings[15],
                (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[0],
                (Group) bindings[10], (Group) bindings[18],
                (ImageButton) bindings[22],
                (ImageButton) bindings[28],
                (ImageButton) bindings[23],
                (ImageView) bindings[20], (View) bindings[2],
                (ImageView) bindings[5], (ImageView) bindings[4],
                (CountdownBindingBase) bindings[19],
                (ProgressBar) bindings[24], (TextView) bindings[11],
                (TextView) bindings[26], (TextView) bindings[25],
                (View) bindings[12], (TextView) bindings[16],
                (TextView) bindings[17], (TextView) bindings[27],
                (TextView) bindings[13], (TextView) bindings[7],
                (TextView) bindings[14], (TextView) bindings[9],
                (TextView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[8]);
        // Clears the binding tags mapBindings used to locate each view, so they do not stay on the
        // views after mapping.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.divider.setTag(null);
        this.iconImage.setTag(null);
        this.statusImage.setTag(null);
        // Marks the included countdown binding as contained in this one.
        setContainedBinding(this.includedActions);
        this.titleView.setTag(null);
        this.separator.setTag(null);
        this.yearView.setTag(null);
        this.genreView.setTag(null);
        this.ratingView.setTag(null);
        this.castView.setTag(null);
        this.directorView.setTag(null);
        this.countView.setTag(null);
        this.infoView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        // Stores this binding on root so it can be found from the view later.
        setRootTag(root);
        // Makes the first executeBindings treat every input as changed.
        invalidateAll();
    }

    @Override
    public void setShowFavorite(@Nullable Boolean showFavorite) {
        this.showFavorite = showFavorite;
    }

    @Override
    public void setShowDownload(@Nullable Boolean showDownload) {
        this.showDownload = showDownload;
        // The bit is set under the same lock executeBindings uses, so a change made during a
        // running pass lands in the next pass instead of being cleared.
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // 15 is the id setVariable routes to this setter.
        notifyPropertyChanged(15);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable Content content) {
        this.content = content;
        // Bit 0x4 drives the content texts, the image, the dubbed badge and, together with
        // showDownload, the detail visibilities.
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShowPlay(@Nullable Boolean showPlay) {
        this.showPlay = showPlay;
        synchronized (this) {
            // 0x10 on its own reaches only the action label and the included layout's showPlay,
            // through masks 0x38 and 0x30.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts to the setter's type, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false so the caller knows this layout has no
        // such variable.
        boolean variableSet = true;
        if (15 == variableId) {
            setShowDownload((Boolean) variable);
        } else if (3 == variableId) {
            setContent((Content) variable);
        } else if (19 == variableId) {
            setShowPlay((Boolean) variable);
        } else if (6 == variableId) {
            setShowFavorite((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the one slot reserved in the constructor; the return value tells the
        // caller whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onTimerChange((CountdownBindingBase) object, fieldId);
        }
        return false;
    }

    public final boolean onTimerChange(CountdownBindingBase TimerBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false and requests
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 timer layout, 0x4 content, 0x8 showDownload, 0x10 showPlay, 0x20 all;
    // the higher bits record which branch each condition took.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means setter calls made during this pass set
        // bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Content content = this.content;
        Boolean showDownload = this.showDownload;
        Boolean showPlay = this.showPlay;
        boolean hideDuration = true;
        String actionText = null;
        boolean playLive = false;
        String voteCount;
        boolean specialDubed;
        String likeCountText;
        int likeStatusMissing;
        int yearEmpty;
        int imdbRateEmpty;
        int ageEmpty;
        int genreEmpty;
        String genreText;
        String liveStartDate;
        String portraitImage;
        String movieDuration;
        String title;
        String liveStartTime;
        String summary;
        String imdbRate;
        String age;
        String year;
        // Mask 0x2c is content, showDownload or all, because the visibility rules below depend on
        // both content and showDownload.
        if ((dirtyFlags & 0x2cL) != 0L) {
            long contentDirty = dirtyFlags & 0x24L;
            // Text and image values are read only when content or all changed; a null Content
            // yields nulls and specialDubed false.
            if (contentDirty != 0L) {
                Integer likeCount;
                if (content != null) {
                    likeCount = content.getLikeCount();
                    voteCount = content.getVoteCount();
                    liveStartDate = content.getLiveStartDate();
                    specialDubed = content.isSpecialDubed();
                    portraitImage = content.getPortraitImage();
                    movieDuration = content.getMovieDuration();
                    title = content.getTitle();
                    liveStartTime = content.getLiveStartTime();
                    summary = content.getSummary();
                } else {
                    likeCount = null;
                    voteCount = null;
                    liveStartDate = null;
                    portraitImage = null;
                    movieDuration = null;
                    title = null;
                    liveStartTime = null;
                    summary = null;
                    specialDubed = false;
                }
                if (contentDirty != 0L) {
                    if (specialDubed) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // A null like count stays null instead of becoming the text "null".
                likeCountText = likeCount != null ? likeCount.toString() : null;
                if (voteCount == null) {
                    voteCount = null;
                }
            } else {
                // Only showDownload changed here; these nulls are never shown, because the text
                // and image block at the end also needs 0x24.
                likeCountText = null;
                voteCount = null;
                liveStartDate = null;
                portraitImage = null;
                movieDuration = null;
                title = null;
                liveStartTime = null;
                summary = null;
                specialDubed = false;
            }
            Boolean likeStatus;
            String genre;
            // These fields are read whenever 0x2c is dirty, since their emptiness feeds the
            // visibility rules even when only showDownload changed.
            if (content != null) {
                year = content.getYear();
                likeStatus = content.getLikeStatus();
                imdbRate = content.getImdbRate();
                age = content.getAge();
                genre = content.getGenre();
            } else {
                genre = null;
                year = null;
                likeStatus = null;
                imdbRate = null;
                age = null;
            }
            // Null and "" both give length 0, so either one marks the field empty.
            int yearLength = year != null ? year.length() : 0;
            if (likeStatus == null) {
                likeStatusMissing = 1;
            } else {
                likeStatusMissing = 0;
            }
            // From here each branch taken is recorded as a high bit; the later masks 0x10005040
            // and 0x11004000400 test these bits.
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= likeStatusMissing != 0 ? 8192L : 4096L;
            }
            int imdbRateLength = imdbRate != null ? imdbRate.length() : 0;
            int ageLength = age != null ? age.length() : 0;
            int genreLength = genre != null ? genre.length() : 0;
            if (yearLength == 0) {
                yearEmpty = 1;
            } else {
                yearEmpty = 0;
            }
            if (imdbRateLength == 0) {
                imdbRateEmpty = 1;
            } else {
                imdbRateEmpty = 0;
            }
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
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= yearEmpty != 0 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                if (imdbRateEmpty != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= ageEmpty != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= genreEmpty != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                // Example: genre "Drama" gives " Drama "; Java concatenation turns a null genre
                // into " null ".
                String paddedGenre = " " + genre;
                genreText = paddedGenre + " ";
            } else {
                genreText = null;
            }
        } else {
            genreText = null;
            year = null;
            likeCountText = null;
            voteCount = null;
            liveStartDate = null;
            portraitImage = null;
            movieDuration = null;
            title = null;
            liveStartTime = null;
            summary = null;
            imdbRate = null;
            age = null;
            yearEmpty = 0;
            specialDubed = false;
            likeStatusMissing = 0;
            imdbRateEmpty = 0;
            ageEmpty = 0;
            genreEmpty = 0;
        }
        // 8 is View.GONE, the hidden state used for the duration view.
        int goneVisibility = 8;
        // 0x38 covers showDownload, showPlay and all; safeUnbox turns a null Boolean into false.
        long showDownloadDirty = dirtyFlags & 0x38L;
        boolean showDownloadValue;
        int secondaryGroupVisibility;
        if (showDownloadDirty != 0L) {
            showDownloadValue = ViewDataBinding.safeUnbox(showDownload);
            if (showDownloadDirty != 0L) {
                if (showDownloadValue) {
                    // 0x200000000 records showDownload as true and later gates reading showPlay.
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (showDownloadValue) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                // The secondary group is VISIBLE (0) when showDownload is true and GONE (8)
                // otherwise, computed only when showDownload or all changed.
                secondaryGroupVisibility = showDownloadValue ? 0 : 8;
            } else {
                secondaryGroupVisibility = 0;
            }
        } else {
            showDownloadValue = false;
            secondaryGroupVisibility = 0;
        }
        boolean dubed;
        // isDubed is read only on the specialDubed-false branch and only with a non-null Content.
        if ((dirtyFlags & 0x40000000000L) != 0L && content != null) {
            dubed = content.isDubed();
        } else {
            dubed = false;
        }
        // 0x10000 means the rate is non-empty, so its visibility follows showDownload; when only
        // content changed the 0x38 block was skipped and showDownloadValue is still false, so it
        // is read again. Example: rate "7.5" with showDownload true would otherwise stay visible.
        if ((0x10000L & dirtyFlags) != 0L) {
            showDownloadValue = ViewDataBinding.safeUnbox(showDownload);
            if ((dirtyFlags & 0x38L) != 0L) {
                if (showDownloadValue) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (showDownloadValue) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        // Set for content of type 6; later also set when the year is empty.
        int hideForType;
        // 0x10005040 is the non-empty branch of age, likeStatus, genre or year, so the type is
        // looked up only when one of them needs it; a null type unboxes to 0, never 6.
        if ((0x10005040L & dirtyFlags) != 0L
                && ViewDataBinding.safeUnbox(content != null ? content.getType() : null) == 6) {
            hideForType = 1;
        } else {
            hideForType = 0;
        }
        // 4 is View.INVISIBLE, the age view's hidden state.
        int ageVisibility = 4;
        long detailsDirty = dirtyFlags & 0x2cL;
        int hideAgeInfo;
        int hidePrimaryInfo;
        int hideDurationInfo;
        int imdbRateVisibility;
        // Each hide flag is 1 when its field is empty and otherwise follows hideForType. Example:
        // age "" gives 1; age "+13" gives 1 for type 6 and 0 for any other type.
        if (detailsDirty != 0L) {
            if (ageEmpty != 0) {
                hideAgeInfo = 1;
            } else {
                hideAgeInfo = hideForType;
            }
            if (likeStatusMissing != 0) {
                hidePrimaryInfo = 1;
            } else {
                hidePrimaryInfo = hideForType;
            }
            if (genreEmpty != 0) {
                hideDurationInfo = 1;
            } else {
                hideDurationInfo = hideForType;
            }
            boolean hideImdbRate;
            // The rate hides when it is empty or when showDownload is true.
            if (imdbRateEmpty != 0) {
                hideImdbRate = true;
            } else {
                hideImdbRate = showDownloadValue;
            }
            // From here hideForType serves as the year's hide flag, so an empty year hides the
            // year view whatever the type.
            if (yearEmpty != 0) {
                hideForType = 1;
            }
            if (detailsDirty != 0L) {
                dirtyFlags |= hideAgeInfo != 0 ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= hidePrimaryInfo != 0 ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= hideDurationInfo != 0 ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= hideImdbRate ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= hideForType != 0 ? 2048L : 1024L;
            }
            // INVISIBLE keeps the space of the hidden view; this one value drives two views below.
            if (hideImdbRate) {
                imdbRateVisibility = 4;
            } else {
                imdbRateVisibility = 0;
            }
        } else {
            hideForType = 0;
            imdbRateVisibility = 0;
            hidePrimaryInfo = 0;
            hideAgeInfo = 0;
            hideDurationInfo = 0;
        }
        long dubbedDirty = dirtyFlags & 0x24L;
        int dubbedVisibility;
        if (dubbedDirty != 0L) {
            // A special dub forces the badge visible; otherwise it shows only when isDubed was
            // true, and it is GONE when neither holds.
            if (specialDubed) {
                dubed = true;
            }
            if (dubbedDirty != 0L) {
                dirtyFlags |= dubed ? 33554432L : 16777216L;
            }
            if (!dubed) {
                dubbedVisibility = 8;
            } else {
                dubbedVisibility = 0;
            }
        } else {
            dubbedVisibility = 0;
        }
        // 0x11004000400 is the not-hidden branch of duration, age, primary info or year; each
        // falls back to showDownload, so it is read again in case only content changed.
        if ((dirtyFlags & 0x11004000400L) != 0L) {
            showDownloadValue = ViewDataBinding.safeUnbox(showDownload);
            if ((dirtyFlags & 0x38L) != 0L) {
                if (showDownloadValue) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (showDownloadValue) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        long visibilityDirty = dirtyFlags & 0x2cL;
        int yearVisibility;
        int primaryGroupVisibility;
        int durationVisibility;
        // Each final flag is its own hide flag or showDownload. Example: all fields filled, type
        // 5, showDownload true gives year and duration GONE and the primary group and age
        // INVISIBLE.
        if (visibilityDirty != 0L) {
            boolean hideYear;
            if (hideForType != 0) {
                hideYear = true;
            } else {
                hideYear = showDownloadValue;
            }
            boolean hidePrimaryGroup;
            if (hidePrimaryInfo != 0) {
                hidePrimaryGroup = true;
            } else {
                hidePrimaryGroup = showDownloadValue;
            }
            boolean hideAge;
            if (hideAgeInfo != 0) {
                hideAge = true;
            } else {
                hideAge = showDownloadValue;
            }
            // hideDuration starts true, so an empty genre keeps the duration hidden without
            // changing it here.
            if (hideDurationInfo == 0) {
                hideDuration = showDownloadValue;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= hideYear ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= hidePrimaryGroup ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= hideAge ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= hideDuration ? 512L : 256L;
            }
            yearVisibility = hideYear ? 8 : 0;
            primaryGroupVisibility = hidePrimaryGroup ? 4 : 0;
            if (!hideAge) {
                ageVisibility = 0;
            }
            durationVisibility = !hideDuration ? 0 : goneVisibility;
        } else {
            yearVisibility = 0;
            primaryGroupVisibility = 0;
            durationVisibility = 0;
            ageVisibility = 0;
        }
        // showPlay is read only when showDownload was true (bit 0x200000000); otherwise it counts
        // as false.
        boolean showPlayValue = (dirtyFlags & 0x200000000L) != 0L ? ViewDataBinding.safeUnbox(showPlay) : false;
        long actionDirty = dirtyFlags & 0x38L;
        // playLive is true only when showDownload and showPlay are both true, choosing the first
        // fixed label; any other mix chooses the second. Example: showDownload true with showPlay
        // null gives the second.
        if (actionDirty != 0L) {
            if (showDownloadValue) {
                playLive = showPlayValue;
            }
            if (actionDirty != 0L) {
                dirtyFlags |= playLive ? 8388608L : 4194304L;
            }
            actionText = playLive ? "\u067e\u062e\u0634 \u0632\u0646\u062f\u0647" : "\u062a\u0645\u0627\u0634\u0627";
        }
        // Each group of views is written only when its mask shows a changed input, so views with
        // unchanged inputs are not touched.
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((0x2cL & dirtyFlags) != 0L) {
            this.primaryGroup.setVisibility(primaryGroupVisibility);
            this.iconImage.setVisibility(imdbRateVisibility);
            this.castView.setVisibility(ageVisibility);
            this.countView.setVisibility(durationVisibility);
            this.infoView.setVisibility(imdbRateVisibility);
            this.timeView.setVisibility(yearVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            this.secondaryGroup.setVisibility(secondaryGroupVisibility);
        }
        // Content texts, the image and the dubbed badge are written only when content or all
        // changed; null values are passed through unchanged.
        if ((dirtyFlags & 0x24L) != 0L) {
            ImageBindingAdapters.loadImageUrl((ImageView) this.divider, portraitImage);
            this.statusImage.setVisibility(dubbedVisibility);
            TextViewBindingAdapter.setText(this.titleView, genreText);
            TextViewBindingAdapter.setText((TextView) this.separator, likeCountText);
            TextViewBindingAdapter.setText(this.yearView, liveStartDate);
            TextViewBindingAdapter.setText(this.genreView, liveStartTime);
            TextViewBindingAdapter.setText(this.ratingView, voteCount);
            TextViewBindingAdapter.setText(this.castView, age);
            TextViewBindingAdapter.setText(this.directorView, summary);
            TextViewBindingAdapter.setText(this.countView, movieDuration);
            TextViewBindingAdapter.setText(this.infoView, imdbRate);
            TextViewBindingAdapter.setText(this.dateView, title);
            TextViewBindingAdapter.setText(this.timeView, year);
        }
        // 0x30 is showPlay or all; the included layout gets the raw Boolean, null included.
        if ((dirtyFlags & 0x30L) != 0L) {
            includedActions.setShowPlay(showPlay);
        }
        // Runs the included layout's pending bindings inside this pass, after its showPlay was
        // set.
        executeBindingsOn(this.includedActions);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or the included layout still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x20, the all bit that each apply mask contains, so the next
            // pass recomputes every view.
            dirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so its next pass also recomputes everything.
        includedActions.invalidateAll();
        requestRebind();
    }
}
