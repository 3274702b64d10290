/*
 * Subclasses Glide's RequestOptions so that every chained setter returns AppRequestOptions, which
 * keeps the type through chains such as new AppRequestOptions().centerCrop().placeholder(id). Each
 * method delegates to the parent and casts its result, and the class holds no state of its own.
 * AppRequestManager wraps any plain RequestOptions in this type, and apply copies another options
 * object's settings into this one. The class is final, so the casts never meet a further subclass.
 */
package glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions
{
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@DrawableRes int resourceId)
    {
        // Sets the drawable shown when a load using these options fails.
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    public AppRequestOptions lock()
    {
        // Freezes these options so shared defaults cannot be changed; Glide rejects later
        // modification.
        return (AppRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterCrop()
    {
        // Each optional variant applies its transformation only when the decoded resource type
        // supports it, and otherwise skips it without failing.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterInside()
    {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalFitCenter()
    {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int width, int height)
    {
        // For example, override(200, 100) makes loads decode at 200 by 100 pixels regardless of
        // the target size.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int resourceId)
    {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority)
    {
        // Orders loads using these options relative to other pending loads.
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value)
    {
        // Stores a value for the option; setting the same option again replaces the earlier value.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull Key key)
    {
        // The key is mixed into cache keys, so a new key makes earlier cached results miss.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier)
    {
        // With multiplier 0.25 and a 800 by 400 target, the image loads at 200 by 100.
        return (AppRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions skipMemoryCache(boolean flag)
    {
        // Passing true makes loads skip the memory cache.
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation)
    {
        // Runs this transformation on decoded bitmaps.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations)
    {
        // Several transformations are combined and run in the given order; a single one behaves
        // like the non-varargs transform.
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useAnimationPool(boolean flag)
    {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options)
    {
        // Settings present in options overwrite matching ones here, and settings it leaves unset
        // keep their current values.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public AppRequestOptions autoClone()
    {
        // Unlike lock, a later change works on a copy, so the original options stay as they were.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerCrop()
    {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone()
    {
        // Returns an independent copy whose later changes do not affect this object.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> resourceClass)
    {
        // Limits decoding to resources assignable to resourceClass.
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
    {
        // Chooses which data is written to and read from the disk cache.
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy)
    {
        // Decides how source images are scaled while they are being decoded.
        return (AppRequestOptions) super.downsample(strategy);
    }
}
