/*
 * Binds one cast entry into an icon-and-text row and wires its two icons to navigation. The row
 * shows englishName and dubberName. Both avatars are loaded with Glide through GlideHelper on the
 * details fragment, center-cropped and rounded by 8 pixels. Clicking the start icon opens the star
 * details screen for the entry at the bound position in newList. Clicking the end icon opens the
 * same screen for that entry's first child, but only when the entry hasDubber.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.navigateSafe
import app.databinding.IconTextBinding
import app.navigation5.MainNavDirections
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import glide.GlideHelper
import ir.elbevan.app.R
import org.sollador.android.model.response.content.StartListItem

class StartListItemBinder(
    private val title: String,
    private val details: FragmentContentDetails,
    private val newList: List<StartListItem>
) : (StartListItem, Int, IconTextBinding) -> Unit {

    override fun invoke(item: StartListItem, position: Int, binding: IconTextBinding) {
        bind(item, position, binding)
    }

    private fun bind(item: StartListItem, position: Int, binding: IconTextBinding) = binding.run {
        titleText.text = item.englishName
        subtitleText.text = item.dubberName
        val children = item.children
        // The entry named like the title, without children, shows the director icon on both sides.
        if (item.englishName == title && (children == null || children.isEmpty())) {
            // The placeholder and the error drawable are both the director icon, so the icon still
            // shows while avatarUrl loads or when it fails.
            GlideHelper.getRequestManager(details).load(item.avatarUrl).apply(RequestOptions().also {
                it.placeholder(R.drawable.ic_director)
                it.error(R.drawable.ic_director)
            }).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8))).into(binding.iconStart)
            // The end icon is set straight from resources, with no image load.
            iconEnd.setImageDrawable(ContextCompat.getDrawable(details.requireContext(), R.drawable.ic_director))
        } else {
            // Other entries get a camera drawable only when the load fails, with no placeholder.
            GlideHelper.getRequestManager(details).load(item.avatarUrl)
                .apply(RequestOptions().also {
                    it.error(R.drawable.ic_camera_black_24dp)
                }).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8))).into(iconStart)
            // The end icon loads dubberAvatar with the same crop and rounding and the same camera
            // fallback on error.
            GlideHelper.getRequestManager(details).load(item.dubberAvatar).clone()
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8))).apply(RequestOptions().also {
                    it.error(R.drawable.ic_camera_black_24dp)
                }).into(iconEnd)
        }
        // The listeners read newList[position] rather than the bound item, so position must index
        // the same list the adapter shows.
        iconStart.setOnClickListener { onItemClick(newList, position, details, it) }
        iconEnd.setOnClickListener { onDubberClick(item, newList, position, details, it) }
    }

    private companion object {
        @JvmStatic
        fun onItemClick(
            newList: List<StartListItem>,
            position: Int,
            details: FragmentContentDetails,
            it: View?
        ) {
            val item = newList[position]
            // An entry with a null id navigates with 0.
            details.navigateSafe(MainNavDirections.actionShowFragmentStarDetails(item.id ?: 0))
        }

        @JvmStatic
        fun onDubberClick(
            item: StartListItem,
            newList: List<StartListItem>,
            position: Int,
            details: FragmentContentDetails,
            it: View?
        ) {
            // Clicks on entries without a dubber do nothing. Otherwise the target is the first
            // child's id, or 0 when children is null or empty.
            if (item.hasDubber) {
                details.navigateSafe(MainNavDirections.actionShowFragmentStarDetails(
                    newList[position].children?.takeIf { !it.isEmpty() }?.first()?.id ?: 0))
            }
        }
    }
}
