/*
 * Builds Glide cache keys that change when the app's version code changes, with one key kept per
 * package name in a concurrent map. getSignature reads the map first. On a miss it builds a key
 * from package info and version code and stores it with putIfAbsent.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class AppSignatures {
    public static final ConcurrentMap<String, Key> instances = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(),
                    0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder().append("Cannot resolve info for").append(context.getPackageName());
            // Returns null instead of throwing when the package cannot be found.
            return null;
        }
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo packageInfo) {
        // If package info is missing, it falls back to a random UUID, so keys built in different
        // processes never match. For example, versionCode 42 gives "42".
        return packageInfo != null
                ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = instances.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // If another thread stored a key first, that key wins and the one built here is
            // discarded, so all callers share one instance.
            Key alternate = instances.putIfAbsent(packageName, result);
            if (alternate != null) {
                result = alternate;
            }
        }
        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo info = getPackageInfo2(context);
        String versionCode = getVersionString(info);
        return new ObjectKey(versionCode);
    }
}
