// Stand-in for the QuadFlask colour picker (com.flask.colorpicker.ColorPickerView): a "flower" of colour dots
// (hue by angle, saturation by distance from the centre) over a brightness bar; touching either picks a colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists here; the library's WHEEL_TYPE also has CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint();
    private final float[] hsv = {0f, 0f, 1f};
    private final float dp;
    private int alpha = 0xFF;
    private int density = 10;

    public ColorPickerView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * dp);
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    /** Keeps the alpha of the initial colour. */
    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private float barHeight() { return 32 * dp; }

    private float wheelSize() { return getWidth() - getPaddingLeft() - getPaddingRight(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(300 * dp) : MeasureSpec.getSize(widthMeasureSpec);
        int wheel = width - getPaddingLeft() - getPaddingRight();
        setMeasuredDimension(width, getPaddingTop() + wheel + Math.round(16 * dp + barHeight()) + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = wheelSize() / 2;
        float cx = getPaddingLeft() + radius;
        float cy = getPaddingTop() + radius;
        float step = radius / density;
        for (int ring = 0; ring <= density; ring++) {
            float r = ring * step;
            float saturation = ring / (float) density;
            int count = ring == 0 ? 1 : (int) (2 * Math.PI * r / step);
            float dot = Math.max(2 * dp, step * (0.25f + 0.2f * saturation));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                dotPaint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, hsv[2]}));
                canvas.drawCircle(cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle), dot, dotPaint);
            }
        }
        double hue = Math.toRadians(hsv[0]);
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + hsv[1] * radius * (float) Math.cos(hue), cy + hsv[1] * radius * (float) Math.sin(hue), step / 2, markerPaint);

        // This view paints the brightness bar itself. In the library that bar is a separate
        // LightnessSlider view, which the dialog builder adds, and an alpha slider can be added
        // too.
        float barTop = getPaddingTop() + wheelSize() + 16 * dp;
        float left = getPaddingLeft();
        float right = left + wheelSize();
        barPaint.setShader(new LinearGradient(left, 0, right, 0, Color.BLACK,
                Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(left, barTop, right, barTop + barHeight(), barPaint);
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        float x = left + hsv[2] * wheelSize();
        canvas.drawLine(x, barTop, x, barTop + barHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        float radius = wheelSize() / 2;
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop();
        if (y > wheelSize() + 8 * dp) {
            hsv[2] = Math.max(0f, Math.min(1f, x / wheelSize()));
        } else {
            float dx = x - radius;
            float dy = y - radius;
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        }
        invalidate();
        int color = getSelectedColor();
        for (OnColorChangedListener listener : listeners) listener.onColorChanged(color);
        return true;
    }
}
