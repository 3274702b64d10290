/*
 * Attaches a suppressed exception through the platform Throwable.addSuppressed when the SDK level
 * is at least 19, and through the ThrowableBase fallback otherwise. SdkVersion reads that level by
 * reflection once, when the object is first used.
 */
package app.compat

import app.platform.ThrowableBase

internal open class ThrowableCompat: ThrowableBase() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    fun isSdkAtLeast(version: Int): Boolean {
        val systemVersion = SdkVersion.sdkInt
        // A null level counts as new enough; off Android, on any reflection failure, or for a
        // non-positive value, readSdkInt returns null.
        return systemVersion == null || systemVersion >= version
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = readSdkInt()

        private fun readSdkInt(): Int? {
            return try {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildVersionClass.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (t: Throwable) {
                null
            }?.let { it.takeIf { version -> version > 0 } }
        }
    }
}
