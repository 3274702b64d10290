// Stand-in for esafirm imagepicker (com.esafirm.imagepicker.features.ImagePickerMode): how many images to pick.
package com.esafirm.imagepicker.features

enum class ImagePickerMode { SINGLE }
