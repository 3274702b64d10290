/*
 * Builds the navigation action that opens content details, carrying a Content, two flags, origin
 * strings and an extra Bundle. The factory only wraps its arguments in ShowContentDetailsAction.
 * Navigation reads actionId and arguments from it, and equality and hashing cover all six fields.
 */
package app.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.content.Content

class ContentDetailsDirections private constructor() {
  companion object Factory {
    fun showContentDetails(
      content: Content? = null,
      isDownloadFree: Boolean = false,
      haveCompleteContent: Boolean = false,
      originTag: String? = null,
      action: String? = null,
      originExtraInfo: Bundle? = null
    ):
        NavDirections =
      ShowContentDetailsAction(
      content, isDownloadFree, haveCompleteContent, originTag, action, originExtraInfo)
  }

  /**
   * All six fields are immutable, so equals and hashCode stay stable after construction.
   */
  private class ShowContentDetailsAction
  constructor(
    val content: Content? = null,
    val isDownloadFree: Boolean = false,
    val haveCompleteContent: Boolean = false,
    val originTag: String? = null,
    val action: String? = null,
    val originExtraInfo: Bundle? = null
  ) : NavDirections {
    // A new Bundle is built on each read. Null values are still written under their keys.
    override val arguments: Bundle get() {
      val result = Bundle()
      // Which branch runs depends on whether Content implements Parcelable or Serializable. If it
      // implements neither, no "content" key is written.
      if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
        result.putParcelable("content", this.content)
      } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
        result.putSerializable("content", this.content as Serializable?)
      }

      result.putBoolean("isDownloadFree", this.isDownloadFree)
      result.putBoolean("haveCompleteContent", this.haveCompleteContent)
      result.putString("originTag", this.originTag)
      result.putString("action", this.action)
      // Bundle implements Parcelable, so originExtraInfo always takes the first branch.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("originExtraInfo", this.originExtraInfo as Any? as Serializable?)
      }

      return result
    }

    override val actionId: Int get() {
      return R.id.showContentDetails
    }

    override fun equals(other: Any?): Boolean {

      if (this === other) return true

      if (other == null || this::class != other::class) return false

      other as ShowContentDetailsAction

      if (this.content != other.content) return false
      if (this.isDownloadFree != other.isDownloadFree) return false
      if (this.haveCompleteContent != other.haveCompleteContent) return false
      if (this.originTag != other.originTag) return false
      if (this.action != other.action) return false
      if (this.originExtraInfo != other.originExtraInfo) return false

      return true
    }

    // Standard 31-multiplier chaining, with null or false counting as 0. Example: only
    // isDownloadFree true gives 1, then 31, 961, 29791, and finally 923521.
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
      return ("ShowContentDetails(content=" + content + ", " + "isDownloadFree=" +
          isDownloadFree + ", " + "haveCompleteContent=" + haveCompleteContent + ", " +
          "originTag=" + originTag + ", " + "action=" + action + ", " + "originExtraInfo=" +
          originExtraInfo + ")")
    }
  }
}
