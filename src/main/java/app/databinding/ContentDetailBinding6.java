/*
 * Binds a Content item, a showPlay flag and a showFavorite flag to a detail card layout that
 * embeds a live-content timer layout. Each setter stores its value, ORs one bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits,
 * derives texts and visibilities, and writes only to views whose inputs changed. The included
 * layout's binding (includedActions) is observed as local field 0. It is invalidated together with
 * this binding, receives the favorite flag, and runs at the end of each pass. Its pending work
 * also counts as pending work of this binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.elbevan.app.R;

import org.sollador.android.model.response.content.Content;
import org.sollador.android.util.customView.DownloadIconView;

import app.adapters.ImageBindingAdapters;

public class ContentDetailBinding6 extends ContentDetailBinding5  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 29 binding slots. Slot 1 contains the include of
        // layout_live_content_timer, and that include's binding lands in slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_content_timer"},
            new int[] {17},
            new int[] {R.layout.layout_live_content_timer});
        // Views that carry an id but no binding expression get the fixed slots 18 to 28, so that
        // mapBindings can store them. The constructor then casts each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 18);
        sViewsWithIds.put(R.id.btn_play, 19);
        sViewsWithIds.put(R.id.btn_download, 20);
        sViewsWithIds.put(R.id.btn_like, 21);
        sViewsWithIds.put(R.id.ib_add, 22);
        sViewsWithIds.put(R.id.ib_share, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.tv_description, 25);
        sViewsWithIds.put(R.id.tv_cast, 26);
        sViewsWithIds.put(R.id.tv_related, 27);
        sViewsWithIds.put(R.id.ib_more, 28);
    }
    /**
     * The constructor's final call to invalidateAll overwrites this value with 0x20.
     */
    public long mDirtyFlags = -1L;

    public ContentDetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 29-entry array by slot index. The
        // second constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ContentDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included timer binding
        // handled in onFieldChange. One view parameter receives null.
        super(bindingComponent, root, 1
            , (DownloadIconView) bindings[20]
            , (AppCompatImageView) bindings[21]
            , (MaterialButton) bindings[19]
            , (ConstraintLayout) bindings[1]
            , (MaterialCardView) bindings[0]
            , (Group) bindings[10]
            , (Group) bindings[16]
            , (ImageButton) bindings[22]
            , (ImageButton) bindings[28]
            , (ImageButton) bindings[23]
            , (ImageView) bindings[18]
            , (View) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (CountdownBindingBase) bindings[17]
            , (ProgressBar) bindings[24]
            , (TextView) bindings[11]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (View) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , null
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        // Data binding writes placeholder tags into the layout so that mapBindings can match views
        // to slots. They are cleared here once each bound view has been captured.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.divider.setTag(null);
        this.iconImage.setTag(null);
        this.statusImage.setTag(null);
        // Links the included binding to this one as its containing binding.
        this.setContainedBinding(this.includedActions);
        this.titleView.setTag(null);
        this.separator.setTag(null);
        this.yearView.setTag(null);
        this.genreView.setTag(null);
        this.castView.setTag(null);
        this.directorView.setTag(null);
        this.countView.setTag(null);
        this.infoView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        // setRootTag ties the root view back to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside every mask that executeBindings tests (0x38, 0x30, 0x28 and
                // 0x24), so the next pass recomputes and writes every view. Assigning instead of
                // ORing drops pending single-input bits, which 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the timer
        // layout.
        includedActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if any of its own bits is set or the included binding
            // still has work. The lock covers only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id maps to one setter, and an unknown id returns false to show the value
        // was not consumed. A value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setShowDownload((Boolean) variable);
        }
        else if (19 == variableId) {
            setShowFavorite((Boolean) variable);
        }
        else if (3 == variableId) {
            setContent((Content) variable);
        }
        else if (15 == variableId) {
            setShowPlay((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDownload(@Nullable Boolean ShowDownload) {
        // Only stores the value: no dirty bit, notification or rebind request follows, and
        // executeBindings does not read showDownload.
        this.showDownload = ShowDownload;
    }

    @Override
    public void setShowFavorite(@Nullable Boolean ShowFavorite) {
        this.showFavorite = ShowFavorite;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x24 mask. A change to showFavorite alone therefore
            // just forwards the flag to the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable Content Content) {
        this.content = Content;
        synchronized(this) {
            // Bit 0x8 lies in the 0x38 and 0x28 masks. A content change therefore recomputes the
            // texts, the image and every content-driven visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShowPlay(@Nullable Boolean ShowPlay) {
        this.showPlay = ShowPlay;
        synchronized(this) {
            // Bit 0x10 lies in the 0x38 and 0x30 masks. It drives the secondary group and the live
            // date and time views directly, and other views through playShown.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included timer binding. Returning true tells
                // ViewDataBinding to schedule a rebind.
                return onTimerChanged((CountdownBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onTimerChanged(CountdownBindingBase TimerChanged, int fieldId) {
        // Only property id 0 marks this binding dirty with bit 0x1. Any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits that survive until the next pass. Bits ORed into the local dirtyFlags below never
        // reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Low bits mark changed inputs (0x1 timer, 0x4 showFavorite, 0x8 content, 0x10 showPlay, 0x20 full rebind);
        // higher bits record which branch each derived value took.
        Boolean showFavorite = this.showFavorite;
        Content content = this.content;
        Boolean showPlay = this.showPlay;
        // With no content, the type comes from noType, which is null. safeUnbox turns that null
        // into 0, so a null content never counts as type 6.
        Integer noType = null;
        boolean durationHidden = true;
        int visible = 0;
        String liveStartDate;
        boolean specialDubed;
        String likeCountText;
        boolean likeStatusMissing;
        boolean imdbRateEmpty;
        boolean yearEmpty;
        boolean ageEmpty;
        boolean genreEmpty;
        String genreText;
        String summary;
        String portraitImage;
        String movieDuration;
        String title;
        String liveStartTime;
        String year;
        String age;
        String imdbRate;
        if ((dirtyFlags & 0x38L) != 0L) {
            // The values read in this branch feed only the texts and the image, which are written
            // under mask 0x28. A change to showPlay alone therefore skips them.
            long contentFlags = dirtyFlags & 0x28L;
            if (contentFlags != 0L) {
                Integer likeCount;
                if (content != null) {
                    likeCount = content.getLikeCount();
                    liveStartDate = content.getLiveStartDate();
                    specialDubed = content.isSpecialDubed();
                    summary = content.getSummary();
                    portraitImage = content.getPortraitImage();
                    movieDuration = content.getMovieDuration();
                    title = content.getTitle();
                    liveStartTime = content.getLiveStartTime();
                } else {
                    likeCount = null;
                    liveStartDate = null;
                    summary = null;
                    portraitImage = null;
                    movieDuration = null;
                    title = null;
                    liveStartTime = null;
                    specialDubed = false;
                }
                if (contentFlags != 0L) {
                    // The branch bit records specialDubed. The false bit 0x4000000000 later makes
                    // the pass read isDubed, while true skips that read because the badge is shown
                    // anyway.
                    if (specialDubed) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // Example: a like count of 12 becomes the text "12", and a null count gives null
                // text.
                likeCountText = likeCount != null ? likeCount.toString() : null;
            } else {
                likeCountText = null;
                liveStartDate = null;
                summary = null;
                portraitImage = null;
                movieDuration = null;
                title = null;
                liveStartTime = null;
                specialDubed = false;
            }
            Boolean likeStatus;
            String genre;
            // These values feed visibilities that also depend on showPlay, so they are read
            // whenever any bit of 0x38 is set, not only on a content change.
            if (content != null) {
                imdbRate = content.getImdbRate();
                year = content.getYear();
                age = content.getAge();
                likeStatus = content.getLikeStatus();
                genre = content.getGenre();
            } else {
                genre = null;
                imdbRate = null;
                year = null;
                age = null;
                likeStatus = null;
            }
            // Null and empty strings both give length 0, so a missing value hides its view exactly
            // as a blank one does.
            int imdbRateLength = imdbRate != null ? imdbRate.length() : 0;
            int yearLength = year != null ? year.length() : 0;
            int ageLength = age != null ? age.length() : 0;
            likeStatusMissing = likeStatus == null;
            if ((dirtyFlags & 0x38L) != 0L) {
                // The bits 0x80000 and 0x40000 record whether likeStatus is missing. The
                // present-bit, together with the non-empty bits for year, age and genre, later
                // decides whether getType is read.
                dirtyFlags |= likeStatusMissing ? 524288L : 262144L;
            }
            int genreLength = genre != null ? genre.length() : 0;
            imdbRateEmpty = imdbRateLength == 0;
            yearEmpty = yearLength == 0;
            ageEmpty = ageLength == 0;
            genreEmpty = genreLength == 0;
            if ((dirtyFlags & 0x38L) != 0L) {
                if (imdbRateEmpty) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= yearEmpty ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= ageEmpty ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= genreEmpty ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                // Pads the genre with one space on each side, so "Drama" becomes " Drama ", which
                // is written to titleView.
                String prefixedGenre = " " + genre;
                genreText = prefixedGenre + " ";
            } else {
                genreText = null;
            }
        } else {
            genreText = null;
            imdbRate = null;
            likeCountText = null;
            liveStartDate = null;
            summary = null;
            portraitImage = null;
            movieDuration = null;
            title = null;
            liveStartTime = null;
            year = null;
            age = null;
            imdbRateEmpty = false;
            specialDubed = false;
            likeStatusMissing = false;
            yearEmpty = false;
            ageEmpty = false;
            genreEmpty = false;
        }
        long playFlags = dirtyFlags & 0x30L;
        boolean playShown;
        int playVisibility;
        if (playFlags != 0L) {
            // safeUnbox treats a null showPlay as false. The views it drives get VISIBLE (0) when
            // it is true and GONE (8) when it is false.
            playShown = ViewDataBinding.safeUnbox(showPlay);
            if (playFlags != 0L) {
                if (playShown) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            playVisibility = playShown ? 0 : 8;
        } else {
            playShown = false;
            playVisibility = 0;
        }
        boolean typeIsSix;
        // getType is read only if year, age or genre is non-empty or likeStatus is present (mask
        // 0x4041400); otherwise every view it could affect is hidden already. Example: type 6
        // hides a non-empty year, age, like group, and the duration view tied to genre.
        if ((dirtyFlags & 0x4041400L) != 0L && ViewDataBinding.safeUnbox(content != null ? content.getType() : noType) == 6) {
            typeIsSix = true;
        } else {
            typeIsSix = false;
        }
        boolean dubed;
        // isDubed is consulted only when specialDubed is false. A specially dubbed item shows the
        // badge regardless.
        if ((dirtyFlags & 0x4000000000L) != 0L && content != null) {
            dubed = content.isDubed();
        } else {
            dubed = false;
        }
        // When imdbRate is non-empty (bit 0x10000000), its visibility depends on showPlay.
        // showPlay is therefore unboxed here even after a content-only change, where the earlier
        // block left playShown false.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            playShown = ViewDataBinding.safeUnbox(showPlay);
            if ((dirtyFlags & 0x30L) != 0L) {
                if (playShown) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        long detailFlags = dirtyFlags & 0x38L;
        boolean yearHidden;
        boolean ageHidden;
        boolean likeHidden;
        boolean genreHidden;
        int imdbIconVisibility;
        int imdbRateVisibility;
        if (detailFlags != 0L) {
            // Each item is hidden when its value is empty or missing, and otherwise when the
            // content type is 6. Example: year "2019" with type 3 gives yearHidden false.
            if (yearEmpty) {
                yearHidden = true;
            } else {
                yearHidden = typeIsSix;
            }
            if (ageEmpty) {
                ageHidden = true;
            } else {
                ageHidden = typeIsSix;
            }
            if (likeStatusMissing) {
                likeHidden = true;
            } else {
                likeHidden = typeIsSix;
            }
            if (genreEmpty) {
                genreHidden = true;
            } else {
                genreHidden = typeIsSix;
            }
            boolean imdbHidden;
            // The IMDb pair follows showPlay instead of type: a non-empty rate is hidden while
            // play is shown.
            if (imdbRateEmpty) {
                imdbHidden = true;
            } else {
                imdbHidden = playShown;
            }
            if (detailFlags != 0L) {
                dirtyFlags |= yearHidden ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= ageHidden ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= likeHidden ? 512L : 256L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= genreHidden ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (imdbHidden) {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 2199023255552L;
                } else {
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 1099511627776L;
                }
            }
            // The icon becomes GONE (8) while the rate text becomes INVISIBLE (4), so the rate
            // keeps its layout space.
            imdbIconVisibility = imdbHidden ? 8 : 0;
            imdbRateVisibility = imdbHidden ? 4 : 0;
        } else {
            genreHidden = false;
            imdbRateVisibility = 0;
            imdbIconVisibility = 0;
            yearHidden = false;
            ageHidden = false;
            likeHidden = false;
        }
        long dubFlags = dirtyFlags & 0x28L;
        int dubVisibility;
        if (dubFlags != 0L) {
            // The badge shows if either specialDubed or isDubed is true; otherwise statusImage is
            // GONE.
            if (specialDubed) {
                dubed = true;
            }
            if (dubFlags != 0L) {
                dirtyFlags |= dubed ? 128L : 64L;
            }
            if (!dubed) {
                dubVisibility = 8;
            } else {
                dubVisibility = 0;
            }
        } else {
            dubVisibility = 0;
        }
        // Mask 0x1001010100 is set when any of like, year, age or genre is not already hidden.
        // Their final visibility then depends on showPlay, so it is unboxed again.
        if ((dirtyFlags & 0x1001010100L) != 0L) {
            playShown = ViewDataBinding.safeUnbox(showPlay);
            if ((dirtyFlags & 0x30L) != 0L) {
                if (playShown) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        long visibilityFlags = dirtyFlags & 0x38L;
        int likeGroupVisibility;
        int yearVisibility;
        int ageVisibility;
        int durationVisibility;
        if (visibilityFlags != 0L) {
            boolean likeGone;
            if (likeHidden) {
                likeGone = true;
            } else {
                likeGone = playShown;
            }
            boolean yearGone;
            if (yearHidden) {
                yearGone = true;
            } else {
                yearGone = playShown;
            }
            boolean ageGone;
            if (ageHidden) {
                ageGone = true;
            } else {
                ageGone = playShown;
            }
            // durationHidden starts true and becomes playShown only when genre is not hidden.
            // countView's visibility therefore follows the genre check, not the duration text.
            if (!genreHidden) {
                durationHidden = playShown;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= likeGone ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= yearGone ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= ageGone ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= durationHidden ? 32768L : 16384L;
            }
            // The like group and age use INVISIBLE (4), while year and duration use GONE (8).
            // Example: year "2019", type 3 and showPlay true give yearGone true, so timeView is
            // GONE.
            likeGroupVisibility = likeGone ? 4 : 0;
            yearVisibility = yearGone ? 8 : 0;
            ageVisibility = ageGone ? 4 : 0;
            durationVisibility = durationHidden ? 8 : visible;
        } else {
            durationVisibility = 0;
            likeGroupVisibility = 0;
            yearVisibility = 0;
            ageVisibility = 0;
        }
        // Each write block is guarded by the mask of its inputs: 0x38 for combined visibilities,
        // 0x30 for showPlay alone, 0x28 for content texts and 0x24 for the favorite flag.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.primaryGroup.setVisibility(likeGroupVisibility);
            this.iconImage.setVisibility(imdbIconVisibility);
            this.castView.setVisibility(ageVisibility);
            this.countView.setVisibility(durationVisibility);
            this.infoView.setVisibility(imdbRateVisibility);
            this.timeView.setVisibility(yearVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.secondaryGroup.setVisibility(playVisibility);
            this.yearView.setVisibility(playVisibility);
            this.genreView.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // The portrait URL goes through the app's image adapter and is null when content is
            // null.
            ImageBindingAdapters.loadImageUrl((ShapeableImageView) this.divider, portraitImage);
            this.statusImage.setVisibility(dubVisibility);
            TextViewBindingAdapter.setText(this.titleView, genreText);
            TextViewBindingAdapter.setText((AppCompatTextView) this.separator, likeCountText);
            TextViewBindingAdapter.setText(this.yearView, liveStartDate);
            TextViewBindingAdapter.setText(this.genreView, liveStartTime);
            TextViewBindingAdapter.setText(this.castView, age);
            TextViewBindingAdapter.setText(this.directorView, summary);
            TextViewBindingAdapter.setText(this.countView, movieDuration);
            TextViewBindingAdapter.setText(this.infoView, imdbRate);
            TextViewBindingAdapter.setText(this.dateView, title);
            TextViewBindingAdapter.setText(this.timeView, year);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // The flag is handed to the included binding before executeBindingsOn runs it, so the
            // timer layout picks it up in this same pass.
            this.includedActions.setShowFavorite(showFavorite);
        }
        executeBindingsOn(includedActions);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner LifecycleOwner) {
        // The owner is forwarded so that the included binding's observed data follows the same
        // lifecycle.
        super.setLifecycleOwner(LifecycleOwner);
        this.includedActions.setLifecycleOwner(LifecycleOwner);
    }
}
