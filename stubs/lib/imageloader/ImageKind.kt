// Stand-in for the image picker library's image kinds (not served): what a loaded image is shown as.
package imageloader

enum class ImageKind {
    FOLDER
}
