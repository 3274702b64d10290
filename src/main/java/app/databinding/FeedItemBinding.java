/*
 * Binds a feed item card in which a FeedItem variable drives four views. The liked value sets the
 * visibility of layoutComments, and three text views show the like percent, the vote count and the
 * title. setVariable or setFeedItem stores the item and sets a dirty bit. executeBindings later
 * snapshots the bits under the lock and, when the item bit or the full-invalidate bit is set,
 * reads the item and writes the views. The twelve id-mapped icons, images and texts go to the
 * parent with no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.elbevan.app.R;

import org.sollador.android.model.response.feed.FeedItem;

public class FeedItemBinding extends FeedItemBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slots 5 to 16 of the 17-slot bindings array; slots 0 to 4
    // are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_more, 5);
    sViewsWithIds.put(R.id.img_content, 6);
    sViewsWithIds.put(R.id.iv_dubed, 7);
    sViewsWithIds.put(R.id.img_comment, 8);
    sViewsWithIds.put(R.id.img_follow, 9);
    sViewsWithIds.put(R.id.img_like, 10);
    sViewsWithIds.put(R.id.img_share, 11);
    sViewsWithIds.put(R.id.img_save_to_list, 12);
    sViewsWithIds.put(R.id.txt_description, 13);
    sViewsWithIds.put(R.id.txt_comments, 14);
    sViewsWithIds.put(R.id.txt_comment, 15);
    sViewsWithIds.put(R.id.ic_profile, 16);
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView commentsText;

  /**
   * Bit 0x1 marks a new feedItem and 0x2 a full invalidate; the initial -1 sets every bit.
   */
  public long mDirtyFlags = -1L;

  public FeedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives the profile image from slot 16 first and the slot 4 text view last;
    // slots 2 and 3 stay in this class as titleText and commentsText.
    super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[16],
        (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[7],
        (android.widget.LinearLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[4]);
    // Clears the mapping tags on the views that receive bound values.
    this.layoutComments.setTag(null);
    this.container.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.commentsText = (android.widget.TextView) bindings[3];
    this.commentsText.setTag(null);
    itemTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the invalidate bit is set, and it still falls inside the 0x3 mask that
      // executeBindings checks.
      mDirtyFlags = 0x2L;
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
    // 5 is the id for feedItem. A value of another type fails the cast with ClassCastException,
    // and any other id returns false without storing.
    if (5 == variableId) {
      setFeedItem((FeedItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setFeedItem(@Nullable FeedItem feedItem) {
    // The field is written before the bit is set, so the next executeBindings reads the new item.
    this.feedItem = feedItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 5 that the item changed, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, then binds outside it, so a setFeedItem call
    // during binding sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String feedItemTitle = null;
    java.lang.Boolean feedItemLiked = null;
    int statusViewVISIBLEINVISIBLE = 0;
    java.lang.String feedItemLikePercent = null;
    java.lang.String feedItemVoteCount = null;
    org.sollador.android.model.response.feed.FeedItem feedItem = this.feedItem;
    boolean statusViewVISIBLEINVISIBLELikedNull = false;

    // The mask covers both bits. For example, after setFeedItem the flags are 0x1, and 0x1 & 0x3 =
    // 0x1, so the views are refreshed.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null item every value stays null, so the texts receive null and the liked check
      // yields GONE.
      if (feedItem != null) {
        // read feedItem.title
        feedItemTitle = feedItem.getTitle();
        // read feedItem.liked
        feedItemLiked = feedItem.getLiked();
        // read feedItem.likePercent
        feedItemLikePercent = feedItem.getLikePercent();
        // read feedItem.voteCount
        feedItemVoteCount = feedItem.getVoteCount();
      }


      // read (feedItem.liked) == (null)
      statusViewVISIBLEINVISIBLELikedNull = (feedItemLiked) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(statusViewVISIBLEINVISIBLELikedNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read (feedItem.liked) == (null) ? View.GONE : View.VISIBLE
        statusViewVISIBLEINVISIBLE = ((feedItemLiked) == (null)) ? (View.GONE) : (View.VISIBLE);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // layoutComments is GONE when liked is null and VISIBLE otherwise.
      this.layoutComments.setVisibility(statusViewVISIBLEINVISIBLE);
      // titleText shows likePercent, commentsText shows voteCount and itemTitleText shows the
      // title.
      TextViewBindingAdapter.setText(this.titleText, feedItemLikePercent);
      TextViewBindingAdapter.setText(this.commentsText, feedItemVoteCount);
      TextViewBindingAdapter.setText(this.itemTitleText, feedItemTitle);
    }
  }
}
