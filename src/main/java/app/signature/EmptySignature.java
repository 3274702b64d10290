/*
 * Glide key that contributes no bytes to the disk cache digest, shared through a single instance.
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature instance = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return instance;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing, ignore the input.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
