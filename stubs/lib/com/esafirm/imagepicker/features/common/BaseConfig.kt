// Stand-in for esafirm imagepicker (com.esafirm.imagepicker.features.common.BaseConfig): what a launch asks for.
package com.esafirm.imagepicker.features.common

abstract class BaseConfig
