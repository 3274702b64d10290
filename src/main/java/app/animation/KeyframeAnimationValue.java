/*
 * Adapts keyframe animation callbacks into a single value lookup. computeValue loads the frame
 * details into one reused LottieFrameInfo and passes it to getValue. By default getValue ignores
 * that info and returns the fixed value given at construction.
 */
package app.animation;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class KeyframeAnimationValue<T> {
  /**
   * Reused on every computeValue call, so the info passed to getValue is overwritten by the next
   * call.
   */
  public final LottieFrameInfo<T> calculator = new LottieFrameInfo<>();
  @Nullable public T cachedValue = null;
  @Nullable public BaseKeyframeAnimation<?, ?> keyframeAnimation;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setKeyframeAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    this.keyframeAnimation = animation;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Nullable
  public final T computeValue(
      float rawAnimationFrame,
      float keyframeFrame,
      T startValue,
      T endValue,
      float linearKeyframeProgress,
      float interpolatedKeyframeProgress,
      float overallProgress) {
    return getValue(
        calculator.set(
            rawAnimationFrame,
            keyframeFrame,
            startValue,
            endValue,
            linearKeyframeProgress,
            interpolatedKeyframeProgress,
            overallProgress));
  }

  /**
   * Public and not final, so a subclass can override it to derive a value from the frame info;
   * this version returns cachedValue unchanged.
   */
  @Nullable
  public T getValue(LottieFrameInfo<T> stateValue) {
    return cachedValue;
  }

  public KeyframeAnimationValue() {}

  public KeyframeAnimationValue(@Nullable T cachedValue) {
    this.cachedValue = cachedValue;
  }
}
