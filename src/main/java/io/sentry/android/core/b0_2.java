/*
 * Reads the running app's own PackageInfo and formats its version fields as strings. b is a called
 * with zero flags.
 */
package io.sentry.android.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class b0_2 {
    public static PackageInfo b(Context context, ILogger logger) {
        return a(context, 0, logger);
    }

    public static PackageInfo a(Context context, int flags, ILogger logger) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (Throwable e) {
            logger.log(SentryLevel.ERROR, "Error getting package info.", e);
            return null;
        }
    }

    public static String c(PackageInfo packageInfo) {
        // getLongVersionCode is only available from API 28 (P), so older devices fall back to the
        // int versionCode through d.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Long.toString(packageInfo.getLongVersionCode());
        } else {
            return d(packageInfo);
        }
    }

    public static String d(PackageInfo packageInfo) {
        return Integer.toString(packageInfo.versionCode);
    }

    public static String e(PackageInfo packageInfo) {
        return packageInfo.versionName;
    }
}
