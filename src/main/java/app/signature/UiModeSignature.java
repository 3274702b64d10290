/*
 * Glide key that adds the night-mode bits of the current UI mode to the app signature key, so
 * images cached under one night-mode setting do not match another.
 */
package app.signature;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class UiModeSignature implements Key {
    public final int uiMode;
    public final Key wrappedKey;

    public UiModeSignature(int uiMode, Key wrappedKey) {
        this.uiMode = uiMode;
        this.wrappedKey = wrappedKey;
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        // Reuses the shared per-package signature key.
        Key signature = AppSignatures.getSignature(context);
        // Night-mode bits of the UI mode (Configuration.UI_MODE_NIGHT_MASK).
        int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrappedKey.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go first, then uiMode as four big-endian bytes; for example, 32
        // adds 0,0,0,32, so night-mode values produce different digests.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) obj;
            // Both parts must match, in line with the digest, which also uses both.
            return uiMode == other.uiMode && wrappedKey.equals(other.wrappedKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash combines the same two fields that equals compares.
        return Util.hashCode(wrappedKey, uiMode);
    }
}
