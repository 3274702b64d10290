// Stand-in for esafirm imagepicker (com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig): take one photo.
package com.esafirm.imagepicker.features.cameraonly

import com.esafirm.imagepicker.features.common.BaseConfig

class CameraOnlyConfig : BaseConfig()
