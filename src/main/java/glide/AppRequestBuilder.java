/*
 * Extends Glide's RequestBuilder so that each chained option returns AppRequestBuilder instead of
 * the parent type, which keeps the subclass through a chain such as load, placeholder and
 * override. Each method delegates to the parent and narrows the result by a cast; the class keeps
 * no state of its own. AppRequestManager creates these builders in its as method. The three
 * withOption methods apply centerCrop, centerInside and fitCenter under those names.
 */
package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{
    /**
     * Passes the Glide instance, owning request manager, target resource class and context
     * straight to the parent; the class decides what type the finished load yields.
     */
    public AppRequestBuilder(@NonNull final Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener)
    {
        // Adds this listener to any already set rather than replacing them.
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options)
    {
        // Merges the given options into this builder; settings present in options override earlier
        // ones, and unset ones are left alone.
        return (AppRequestBuilder) super.apply(options);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withOptionC()
    {
        // Scales the image to fill the target and cuts off whatever extends past it.
        return (AppRequestBuilder) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withOptionD()
    {
        // Scales the image down only as far as needed for the whole image to fit inside the
        // target.
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone()
    {
        // Returns a copy whose later changes leave this builder untouched, so one base builder can
        // seed several loads.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass)
    {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
    {
        // Chooses which data Glide writes to and reads from its disk cache for this load.
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy)
    {
        // Decides how the source image is scaled while it is being decoded.
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> error(@DrawableRes int resourceId)
    {
        // Sets the drawable shown when the load fails.
        return (AppRequestBuilder) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withOptionJ()
    {
        // Scales the image up or down, keeping its aspect ratio, until it fits inside the target.
        return (AppRequestBuilder) super.fitCenter();
    }

    /**
     * The four load overloads set the model to load: a Uri, a drawable or raw resource id, any object, or a
     * string. Each accepts null.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri)
    {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId)
    {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model)
    {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable String string)
    {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> lock()
    {
        // Freezes the options; Glide rejects later changes to a locked builder.
        return (AppRequestBuilder) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> optionalCenterCrop()
    {
        // Each optional variant applies its transformation only when one exists for the decoded
        // resource type, and otherwise skips it instead of failing.
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> optionalCenterInside()
    {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> optionalFitCenter()
    {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> override(int width, int height)
    {
        // For example, override(200, 100) decodes at 200 by 100 pixels instead of the target
        // view's size.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId)
    {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority)
    {
        // Orders this load relative to other pending loads.
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value)
    {
        // Stores a value for the option; a later call with the same option replaces it.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key key)
    {
        // The key is mixed into cache keys, so changing it makes earlier cached results miss.
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier)
    {
        // With multiplier 0.5 and a 400 by 300 target, the image is loaded at 200 by 150.
        return (AppRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag)
    {
        // Passing true bypasses the memory cache for this load only.
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation)
    {
        // Runs the transformation on the decoded bitmap before it is shown.
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions)
    {
        // Sets the animation played when the loaded resource appears.
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag)
    {
        // Lets the transition animation run from Glide's animation pool when true.
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }
}
