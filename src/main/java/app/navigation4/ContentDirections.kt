/*
 * Builds navigation directions to content details as a full screen, as a dialog, and to the search
 * screen. The companion factories wrap their arguments in an action class. That class's arguments
 * getter packs them into a Bundle under fixed keys, which the destination reads back, so the key
 * names must match the destination's argument names. Each action also defines equality, hashing
 * and toString over all of its fields, so two actions built from equal arguments compare equal.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.content.Content

class ContentDirections {

  /**
   * Every parameter has a default, so showContentDetails() with no arguments navigates with null
   * content, false flags and null strings.
   */
  class ShowContentDetailsAction(
      val content: Content? = null,
      val isDownloadFree: Boolean = false,
      val haveCompleteContent: Boolean = false,
      val originTag: String? = null,
      val action: String? = null,
      val originExtraInfo: Bundle? = null
      ) : NavDirections {
    override val actionId: Int = R.id.showContentDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Content's type is checked at runtime to choose putParcelable or putSerializable. If
        // Content implements neither, no "content" key is written, whereas the dialog action
        // throws in that case.
        if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
          result.putParcelable("content", this.content as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
          result.putSerializable("content", this.content as Serializable?)
        }
        result.putBoolean("isDownloadFree", this.isDownloadFree)
        result.putBoolean("haveCompleteContent", this.haveCompleteContent)
        result.putString("originTag", this.originTag)
        result.putString("action", this.action)
        // Bundle implements Parcelable, so originExtraInfo always goes through putParcelable, and
        // a null value is stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
        }
        return result
      }

    /**
     * Every field is compared, and originExtraInfo is compared with Bundle.equals, which is
     * reference identity. So two actions holding distinct bundles with identical contents are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowContentDetailsAction) return false
      if (content != other.content) return false
      if (isDownloadFree != other.isDownloadFree) return false
      if (haveCompleteContent != other.haveCompleteContent) return false
      if (originTag != other.originTag) return false
      if (action != other.action) return false
      if (originExtraInfo != other.originExtraInfo) return false
      return true
    }

    /**
     * Fields are combined in declaration order with the multiplier 31, nulls map to 0 and booleans
     * to 1 or 0. For example, all defaults give 0 at every step, so the hash is 0.
     */
    override fun hashCode(): Int {
      var result = content?.hashCode() ?: 0
      result = 31 * result + (if (isDownloadFree) 1 else 0)
      result = 31 * result + (if (haveCompleteContent) 1 else 0)
      result = 31 * result + (originTag?.hashCode() ?: 0)
      result = 31 * result + (action?.hashCode() ?: 0)
      result = 31 * result + (originExtraInfo?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ShowContentDetails(content=$content, isDownloadFree=$isDownloadFree, haveCompleteContent=$haveCompleteContent, originTag=$originTag, action=$action, originExtraInfo=$originExtraInfo)"
    }
  }

  /**
   * Unlike ShowContentDetailsAction, content, originTag and originExtraInfo have no defaults and
   * must be passed, though each may be null.
   */
  class ShowContentDetailsDialogAction(
    val content: Content?,
    val originTag: String?,
    val originExtraInfo: Bundle?,
    val isDownloadFree: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.showContentDetailsDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
          result.putParcelable("content", this.content as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
          result.putSerializable("content", this.content as Serializable?)
        } else {
          // This throws when neither interface applies, so an unsupported Content type fails when
          // the arguments are read instead of leaving out the key.
          throw UnsupportedOperationException(Content::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isDownloadFree", this.isDownloadFree)
        result.putString("originTag", this.originTag)
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowContentDetailsDialogAction) return false
      if (content != other.content) return false
      if (originTag != other.originTag) return false
      if (originExtraInfo != other.originExtraInfo) return false
      if (isDownloadFree != other.isDownloadFree) return false
      return true
    }

    /**
     * For example, null content, originTag and originExtraInfo with isDownloadFree true give 0, 0,
     * 0 and then 31*0+1, so the hash is 1.
     */
    override fun hashCode(): Int {
      var result = content?.hashCode() ?: 0
      result = 31 * result + (originTag?.hashCode() ?: 0)
      result = 31 * result + (originExtraInfo?.hashCode() ?: 0)
      result = 31 * result + (if (isDownloadFree) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "ShowContentDetailsDialog(content=$content, originTag=$originTag, originExtraInfo=$originExtraInfo, isDownloadFree=$isDownloadFree)"
    }
  }

  companion object {
    fun showContentDetails(
        content: Content? = null,
        isDownloadFree: Boolean = false,
        haveCompleteContent: Boolean = false,
        originTag: String? = null,
        action: String? = null,
        originExtraInfo: Bundle? = null
    ): NavDirections =
        ShowContentDetailsAction(
        content,
        isDownloadFree,
        haveCompleteContent,
        originTag,
        action,
        originExtraInfo
        )

    /**
     * Only isDownloadFree has a default. The result is typed as NavDirections, so callers see only
     * actionId and arguments.
     */
    fun showContentDetailsDialog(
        content: Content?,
        originTag: String?,
        originExtraInfo: Bundle?,
        isDownloadFree: Boolean = false,
    ): NavDirections =
        ShowContentDetailsDialogAction(content, originTag, originExtraInfo, isDownloadFree)

    /**
     * Search takes no arguments, so ActionOnlyNavDirections supplies just the action id with an
     * empty argument bundle.
     */
    fun showSearch(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentSearch)
  }
}
