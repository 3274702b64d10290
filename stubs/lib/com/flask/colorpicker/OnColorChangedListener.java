// Stand-in for the QuadFlask colour picker (com.flask.colorpicker.OnColorChangedListener): hears every colour
// the user touches.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
