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

import g0.l_2;

import p0.h_2;

import x.e_2;
import x.g_2;

/**
 * Builder whose chained calls keep returning AppRequestBuilder, so callers never need a cast.
 * Every method delegates to RequestBuilder and casts the result, which relies on the parent
 * returning an instance of this class. A parent method that returns the builder but is not
 * overridden here ends a typed chain.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{
    /**
     * All four arguments go unchanged to RequestBuilder.
     */
    public AppRequestBuilder(@NonNull final Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The listener may be null.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> n0(@Nullable h_2<TranscodeType> listener)
    {
        return (AppRequestBuilder) super.n0(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> a(@NonNull p0.a_2<?> options)
    {
        return (AppRequestBuilder) super.a(options);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withOptionC()
    {
        return (AppRequestBuilder) super.c();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withOptionD()
    {
        return (AppRequestBuilder) super.d();
    }

    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone()
    {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> f(@NonNull Class<?> resourceClass)
    {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> g(@NonNull z.j_2 strategy)
    {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> h(@NonNull l_2 strategy)
    {
        return (AppRequestBuilder) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> i(@DrawableRes int resourceId)
    {
        return (AppRequestBuilder) super.i(resourceId);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withOptionJ()
    {
        return (AppRequestBuilder) super.j();
    }

    /**
     * B0 to E0 set the model to load: a Uri, a drawable or raw resource id, any object, or a
     * string. Each accepts null.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> B0(@Nullable Uri uri)
    {
        return (AppRequestBuilder) super.B0(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> C0(@DrawableRes @Nullable @RawRes Integer resourceId)
    {
        return (AppRequestBuilder) super.C0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> D0(@Nullable Object model)
    {
        return (AppRequestBuilder) super.D0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> E0(@Nullable String string)
    {
        return (AppRequestBuilder) super.E0(string);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> P()
    {
        return (AppRequestBuilder) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> Q()
    {
        return (AppRequestBuilder) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> R()
    {
        return (AppRequestBuilder) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> S()
    {
        return (AppRequestBuilder) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> W(int width, int height)
    {
        return (AppRequestBuilder) super.W(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> X(@DrawableRes int resourceId)
    {
        return (AppRequestBuilder) super.X(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> Y(@NonNull Priority priority)
    {
        return (AppRequestBuilder) super.Y(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestBuilder<TranscodeType> d0(@NonNull g_2<Y> option, @NonNull Y value)
    {
        return (AppRequestBuilder) super.d0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> e0(@NonNull e_2 key)
    {
        return (AppRequestBuilder) super.e0(key);
    }

    /**
     * The multiplier must lie between 0 and 1, as the annotation states.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> f0(@FloatRange(from = 0.0, to = 1.0) float multiplier)
    {
        return (AppRequestBuilder) super.f0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> g0(boolean flag)
    {
        return (AppRequestBuilder) super.g0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> j0(@NonNull x.l_2<Bitmap> transformation)
    {
        return (AppRequestBuilder) super.j0(transformation);
    }

    /**
     * Accepts transition options declared for this transcode type or for any of its supertypes.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> J0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions)
    {
        return (AppRequestBuilder) super.J0(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> m0(boolean flag)
    {
        return (AppRequestBuilder) super.m0(flag);
    }
}
