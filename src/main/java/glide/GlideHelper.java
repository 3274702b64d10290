/*
 * Returns Glide's request manager for a context or fragment, cast to AppRequestManager; the cast
 * throws ClassCastException if Glide hands back another RequestManager type.
 */
package glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideHelper
{
    @NonNull
    public static AppRequestManager getRequestManager(@NonNull final Context context)
    {
        return ((AppRequestManager) Glide.with(context));
    }

    @NonNull
    public static AppRequestManager getRequestManager(@NonNull final Fragment fragment)
    {
        return ((AppRequestManager) Glide.with(fragment));
    }
}
