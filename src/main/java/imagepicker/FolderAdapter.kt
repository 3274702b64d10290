/*
 * Shows image folders in a RecyclerView, where each row gets the folder's first image as a
 * thumbnail, its name and its image count. The caller fills the list through setFolders, which
 * replaces the contents and redraws every row. Binding then reads folders by position and wires a
 * row click to the listener given at construction.
 */
package imagepicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.gallery.ImageFolder

import imageloader.ImageKind
import imageloader.ImageLoader


import ir.elbevan.app.R

class FolderAdapter(
    context: Context,
    imageLoader: ImageLoader,
    val folderClickListener: (ImageFolder) -> Unit
) : BaseImageAdapter<FolderAdapter.FolderViewHolder>(context, imageLoader) {

    val folders: MutableList<ImageFolder> = ArrayList()

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        // A position past the end binds nothing instead of throwing.
        val folder = folders.getOrNull(position) ?: return
        // first() throws on an empty image list, so every folder shown needs at least one image.
        imageLoader.load(folder.images.first(), holder.thumbnail, ImageKind.FOLDER)
        holder.nameView.text = folder.name
        holder.countView.text = folder.images.size.toString()
        holder.itemView.setOnClickListener { handleFolderClick(folder, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FolderViewHolder {
        val v = inflater.inflate(R.layout.ef_imagepicker_item_folder, parent, false)
        return FolderViewHolder(v)
    }

    fun setFolders(newFolders: List<ImageFolder>?) {
        // A null list keeps the current folders but still triggers a full redraw.
        if (newFolders != null) {
            folders.clear()
            folders.addAll(newFolders)
        }
        notifyDataSetChanged()
    }

    private fun handleFolderClick(folder: ImageFolder, view: View) {
        folderClickListener(folder)
    }

    override fun getItemCount(): Int = folders.size

    class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.image)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val countView: TextView = itemView.findViewById(R.id.tv_number)
    }
}
