/*
 * Holds one animation segment between a start value and an end value over a frame range, with
 * optional interpolators. It turns those frames into 0-1 progress across the owning composition.
 * Progress bounds and the numeric start and end values are worked out on the first getter call and
 * stored in public fields, so callers should read them through the getters. containsProgress uses
 * both progress getters to find the keyframe that covers a given fraction. A keyframe with no
 * composition covers the whole 0-1 range.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * A keyframe: start and end values and frames, its interpolators, and progress values
 * derived from the composition and cached on first use.
 */
public class Keyframe<T> {

  @Nullable public final LottieComposition composition;
  @Nullable public final T startValue;

  /**
   * endValue and endFrame are not final, so they can be set after construction; cached results
   * computed before that keep the old values.
   */
  @Nullable public T endValue;
  public final float startFrame;
  @Nullable public Float endFrame;
  @Nullable public final Interpolator interpolator;
  @Nullable public final Interpolator endInterpolator;
  @Nullable public final Interpolator secondInterpolator;

  // Float cache
  public float cachedStartValueFloat = -3.9876458E06F;
  public float cachedEndValueFloat = -3.9876458E06F;

  // Int cache
  public int cachedStartValueInt = 784923401;
  public int cachedEndValueInt = 784923401;

  /**
   * Float.MIN_VALUE marks a progress bound as not yet computed; the progress getters fill these
   * fields on their first call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public PointF startPoint = null;
  public PointF endPoint = null;

  /**
   * Single-interpolator form; endInterpolator and secondInterpolator stay null.
   */
  public Keyframe(
      @Nullable LottieComposition composition,
      @Nullable T startValue,
      @Nullable T endValue,
      @Nullable Interpolator interpolator,
      float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.endInterpolator = null;
    this.secondInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Split-interpolator form; interpolator stays null, so isStatic is false whenever either of the
   * other two is set.
   */
  public Keyframe(
      LottieComposition composition,
      @Nullable T startValue,
      @Nullable T endValue,
      @Nullable Interpolator endInterpolator,
      @Nullable Interpolator secondInterpolator,
      float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.endInterpolator = endInterpolator;
    this.secondInterpolator = secondInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
      @Nullable LottieComposition composition,
      @Nullable T startValue,
      @Nullable T endValue,
      @Nullable Interpolator interpolator,
      @Nullable Interpolator endInterpolator,
      @Nullable Interpolator secondInterpolator,
      float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.endInterpolator = endInterpolator;
    this.secondInterpolator = secondInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constant keyframe with the same start and end value, no composition and no interpolators, so
   * isStatic is true and the progress getters return 0 and 1.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.endInterpolator = null;
    this.secondInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public float getEndProgress() {
    // Without a composition there is no duration to scale by, so the keyframe ends at full
    // progress.
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A null endFrame means the keyframe runs to the end of the composition.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // End progress is start progress plus this keyframe's share of the composition's length.
        // With duration 100, composition start 0, startFrame 20 and endFrame 50, this gives 0.2 +
        // 30/100 = 0.5.
        float startProgress = getStartProgress();
        float frameLength = endFrame - startFrame;
        float frameDuration = composition.getDurationFrames();
        endProgress = startProgress + (frameLength / frameDuration);
      }
    }

    return endProgress;
  }

  public float getEndValueFloat() {
    // The cache is filled only while the field still holds its initial marker value. The cast
    // unboxes endValue, so T must be Float and endValue non-null, or the call throws
    // ClassCastException or NullPointerException.
    if (cachedEndValueFloat == -3.9876458E06F) {
      cachedEndValueFloat = (Float) endValue;
    }
    return cachedEndValueFloat;
  }

  public int getEndValueInt() {
    // Same rule as the float getter: fills once from endValue, which must be a non-null Integer.
    if (cachedEndValueInt == 784923401) {
      cachedEndValueInt = (Integer) endValue;
    }
    return cachedEndValueInt;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Offset from the composition's own start frame, scaled by its duration. For example,
      // startFrame 20 with composition start 10 and duration 100 gives 0.1.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getStartValueFloat() {
    // Fills once from startValue, which must be a non-null Float.
    if (cachedStartValueFloat == -3.9876458E06F) {
      cachedStartValueFloat = (Float) startValue;
    }
    return cachedStartValueFloat;
  }

  public int getStartValueInt() {
    // Fills once from startValue, which must be a non-null Integer.
    if (cachedStartValueInt == 784923401) {
      cachedStartValueInt = (Integer) startValue;
    }
    return cachedStartValueInt;
  }

  /**
   * @return whether this keyframe contains the 0-1 fraction
   */
  public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // The range is half-open, so a progress equal to the end bound belongs to the next keyframe.
    // With bounds 0.2 and 0.5, 0.2 matches and 0.5 does not.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  /**
   * @return whether this keyframe has no interpolators
   */
  public boolean isStatic() {
    return interpolator == null && endInterpolator == null && secondInterpolator == null;
  }

  @Override public String toString() {
    return "Keyframe{"
        + "startValue="
        + startValue
        + ", endValue="
        + endValue
        + ", startFrame="
        + startFrame
        + ", endFrame="
        + endFrame
        + ", interpolator="
        + interpolator
        + '}';
  }
}
