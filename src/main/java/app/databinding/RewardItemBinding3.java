/*
 * Binds a reward card: setSubtitle and setReward store a string and a RewardListItem, set bit 0x1
 * or 0x2 and request a rebind, and invalidateAll sets 0x4. executeBindings reads and clears the
 * flags. When 0x6 matches it loads the reward's image into rewardImage and its name into
 * titleText; when 0x5 matches it passes the subtitle string to loadImageUrl for badgeImage. The
 * constructor ends with invalidateAll, so the first pass fills every bound view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elbevan.app.R;

import app.adapters.ImageBindingAdapters;

public class RewardItemBinding3 extends RewardItemBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views take slots 4 to 6 of the seven-entry array; slots 0 to 3 are the root card
        // and three views found by their tags.
        sViewsWithIds.put(R.id.reward_get, 4);
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    @NonNull
    public final android.widget.ImageView rewardImage;

    public RewardItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RewardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The card and rewardImage are not passed to the superclass, so this subclass holds them
        // itself.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.rewardImage = (android.widget.ImageView) bindings[3];
        this.rewardImage.setTag(null);
        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 7 and 18 return false and change nothing.
        if (7 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setReward((org.sollador.android.model.response.RewardListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setReward(@Nullable org.sollador.android.model.response.RewardListItem reward) {
        this.rewardItem = reward;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter called during this pass set a fresh
            // bit instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        org.sollador.android.model.response.RewardListItem reward = rewardItem;
        java.lang.String rewardImagePath = null;
        java.lang.String rewardName = null;

        // 0x6 is reward or full refresh; e.g. setSubtitle alone leaves the flags at 0x1, so the
        // reward image and name are not reloaded. A null reward leaves both values null, and they
        // are still passed on.
        if ((dirtyFlags & 0x6L) != 0) {



                if (reward != null) {
                    // read reward.imagePath
                    rewardImagePath = reward.getImagePath();
                    // read reward.name
                    rewardName = reward.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapters.loadFitImage(this.rewardImage, rewardImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rewardName);
        }
        // 0x5 is subtitle or full refresh; the subtitle string is used as the URL of the badge
        // image.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapters.loadImageUrl(this.badgeImage, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
