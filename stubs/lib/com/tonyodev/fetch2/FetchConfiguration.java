// Stand-in for fetch2 (com.tonyodev.fetch2.FetchConfiguration): settings a Fetch instance is built with.
package com.tonyodev.fetch2;

import android.content.Context;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

public final class FetchConfiguration {
    final Context appContext;
    final int concurrentLimit;
    final boolean retryOnNetworkGain;
    final int autoRetryMaxAttempts;
    final OkHttpDownloader httpDownloader;
    final boolean loggingEnabled;

    private FetchConfiguration(Builder b) {
        appContext = b.context;
        concurrentLimit = b.concurrentLimit;
        retryOnNetworkGain = b.retryOnNetworkGain;
        autoRetryMaxAttempts = b.autoRetryMaxAttempts;
        httpDownloader = b.httpDownloader != null ? b.httpDownloader
                : new OkHttpDownloader(null, Downloader.FileDownloaderType.SEQUENTIAL);
        loggingEnabled = b.loggingEnabled;
    }

    public static final class Builder {
        private final Context context;
        private int concurrentLimit = 1;
        private boolean retryOnNetworkGain;
        private int autoRetryMaxAttempts;
        private OkHttpDownloader httpDownloader;
        private boolean loggingEnabled;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** How many downloads may run at once. */
        public Builder setDownloadConcurrentLimit(int limit) { concurrentLimit = Math.max(1, limit); return this; }

        /** Failed downloads that lost the network are queued again once a network is back. */
        public Builder enableRetryOnNetworkGain(boolean enabled) { retryOnNetworkGain = enabled; return this; }

        /** How many times a download that failed on an I/O error is queued again by itself. */
        public Builder setAutoRetryMaxAttempts(int attempts) { autoRetryMaxAttempts = Math.max(0, attempts); return this; }

        public Builder setHttpDownloader(OkHttpDownloader downloader) { httpDownloader = downloader; return this; }

        public Builder enableLogging(boolean enabled) { loggingEnabled = enabled; return this; }

        public FetchConfiguration build() { return new FetchConfiguration(this); }
    }
}
