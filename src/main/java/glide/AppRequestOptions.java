package glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import p0.i_2;

import x.e_2;
import x.g_2;
import x.l_2;

import z.j_2;

/**
 * Option set whose chained calls keep returning AppRequestOptions, so callers never need a cast.
 * Each override only delegates to the parent and casts the result. Any parent method that returns
 * the options object needs the same override, or a chain drops back to the parent type and loses
 * these methods.
 */
public final class AppRequestOptions extends i_2
{
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions i(@DrawableRes int resourceId)
    {
        return (AppRequestOptions) super.i(resourceId);
    }

    @Override
    @NonNull
    public AppRequestOptions P()
    {
        return (AppRequestOptions) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions Q()
    {
        return (AppRequestOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions R()
    {
        return (AppRequestOptions) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions S()
    {
        return (AppRequestOptions) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions W(int width, int height)
    {
        return (AppRequestOptions) super.W(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions X(@DrawableRes int resourceId)
    {
        return (AppRequestOptions) super.X(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions Y(@NonNull Priority priority)
    {
        return (AppRequestOptions) super.Y(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions d0(@NonNull g_2<Y> option, @NonNull Y value)
    {
        return (AppRequestOptions) super.d0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions e0(@NonNull e_2 key)
    {
        return (AppRequestOptions) super.e0(key);
    }

    /**
     * The multiplier must lie between 0 and 1, as the annotation states.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions f0(@FloatRange(from = 0.0, to = 1.0) float multiplier)
    {
        return (AppRequestOptions) super.f0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions g0(boolean flag)
    {
        return (AppRequestOptions) super.g0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions j0(@NonNull l_2<Bitmap> transformation)
    {
        return (AppRequestOptions) super.j0(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final AppRequestOptions l0(@NonNull l_2<Bitmap>... transformations)
    {
        return (AppRequestOptions) super.l0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions m0(boolean flag)
    {
        return (AppRequestOptions) super.m0(flag);
    }

    /**
     * Merges the given options into this set. Any options type is accepted, and the result is
     * still cast to this class.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions a(@NonNull p0.a_2<?> options)
    {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public AppRequestOptions b()
    {
        return (AppRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions c()
    {
        return (AppRequestOptions) super.c();
    }

    /**
     * Unlike the other overrides, clone carries no NonNull mark.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone()
    {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions f(@NonNull Class<?> resourceClass)
    {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions g(@NonNull j_2 strategy)
    {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions h(@NonNull g0.l_2 strategy)
    {
        return (AppRequestOptions) super.h(strategy);
    }
}
