/*
 * Extends Glide's RequestManager so that every builder it creates is an AppRequestBuilder and its
 * default options are held as AppRequestOptions. The as override is where builders are made. The
 * load, asDrawable and asBitmap overrides call the parent and cast the builder it returns, which
 * holds because the parent builds through as. GlideHelper casts Glide's manager to this type.
 */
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

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager
{
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
    {
        // Each builder shares this manager's Glide instance and context; resourceClass sets the
        // type the load yields, such as Bitmap for asBitmap.
        return new AppRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    /**
     * loadObject and loadResourceId call the parent's load(Object) and load(Integer) under new
     * names. They are not overrides, so those two load overloads still return the parent builder type.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadObject(@Nullable Object model)
    {
        return ((AppRequestBuilder) super.load(model));
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable Uri uri)
    {
        // The Uri and String loads produce Drawable builders, so a call such as load("path")
        // yields AppRequestBuilder<Drawable>.
        return ((AppRequestBuilder) super.load(uri));
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadResourceId(@DrawableRes @RawRes @Nullable Integer resourceId)
    {
        return ((AppRequestBuilder) super.load(resourceId));
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string)
    {
        return ((AppRequestBuilder) super.load(string));
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> asDrawable()
    {
        return ((AppRequestBuilder) super.asDrawable());
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> asBitmap()
    {
        return ((AppRequestBuilder) super.asBitmap());
    }

    // Options of any other type are wrapped so the app's options type is always applied.
    @Override
    public void setRequestOptions(@NonNull final RequestOptions requestOptions)
    {
        // An AppRequestOptions is passed through as is. Any other RequestOptions has its settings
        // copied onto a fresh AppRequestOptions by apply, so a plain options object with
        // centerCrop becomes an AppRequestOptions with centerCrop.
        if(requestOptions instanceof AppRequestOptions)
            super.setRequestOptions((AppRequestOptions) requestOptions);
        else
            super.setRequestOptions((AppRequestOptions) new AppRequestOptions().apply(requestOptions));
    }
}
