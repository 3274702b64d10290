// Stand-in for esafirm imagepicker (com.esafirm.imagepicker.features.ImagePickerConfig): pick from the gallery.
package com.esafirm.imagepicker.features

import com.esafirm.imagepicker.features.common.BaseConfig

/**
 * The system picker draws its own screen: folderTitle becomes the chooser title, while isShowCamera and
 * doneButtonText have nothing to apply to.
 */
class ImagePickerConfig(
    val mode: ImagePickerMode,
    val isShowCamera: Boolean,
    val folderTitle: String?,
    val doneButtonText: String?
) : BaseConfig()
