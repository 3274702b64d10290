/*
 * Holds a folder name and the picker images grouped under it, starting with an empty list.
 */
package app.gallery

import com.esafirm.imagepicker.model.Image

class ImageFolder(folderName: String) {
    var name: String = ""
    var images: MutableList<Image> = ArrayList()

    init {
        this.name = folderName
    }
}
