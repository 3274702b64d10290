package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import m0.l_2;
import m0.q_2;

import p0.i_2;

/**
 * Request manager that hands out AppRequestBuilder instances in place of plain builders.
 */
public class AppRequestManager extends RequestManager
{
    public AppRequestManager(@NonNull Glide glide, @NonNull l_2 lifecycle, @NonNull q_2 treeNode, @NonNull Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> d(@NonNull Class<ResourceType> resourceClass)
    {
        return new AppRequestBuilder(this.a, this, resourceClass, this.b);
    }

    /**
     * loadObject and loadResourceId call the parent's t and s under new names. They are not
     * overrides, so t and s still return the parent builder type.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadObject(@Nullable Object model)
    {
        return ((AppRequestBuilder) super.t(model));
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> r(@Nullable Uri uri)
    {
        return ((AppRequestBuilder) super.r(uri));
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadResourceId(@DrawableRes @RawRes @Nullable Integer resourceId)
    {
        return ((AppRequestBuilder) super.s(resourceId));
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> u(@Nullable String string)
    {
        return ((AppRequestBuilder) super.u(string));
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> m()
    {
        return ((AppRequestBuilder) super.m());
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> i()
    {
        return ((AppRequestBuilder) super.i());
    }

    // Options of any other type are wrapped so the app's options type is always applied.
    @Override
    public void z(@NonNull final i_2 requestOptions)
    {
        // An AppRequestOptions argument is passed through as it is.
        if(requestOptions instanceof AppRequestOptions)
            super.z((AppRequestOptions) requestOptions);
        else
            super.z((AppRequestOptions) new AppRequestOptions().a(requestOptions));
    }
}
