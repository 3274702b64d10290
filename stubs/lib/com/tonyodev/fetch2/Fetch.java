// Stand-in for fetch2 (com.tonyodev.fetch2.Fetch): a download manager that really downloads over OkHttp to
// the request's file, resumes with HTTP Range, and reports status and progress to its listeners on the main
// thread. State is kept in memory only.
package com.tonyodev.fetch2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public interface Fetch {
    boolean isClosed();

    /** Adds the request and queues it, replacing a known one that isn't running; func gets the request, func2 the error if it was refused. */
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch pause(List<Integer> ids);
    Fetch resume(List<Integer> ids);
    Fetch cancel(List<Integer> ids);
    /** Queues failed or cancelled downloads again. */
    Fetch retry(List<Integer> ids);
    /** Forgets the downloads and keeps their files. */
    Fetch remove(List<Integer> ids);
    /** Forgets the downloads and deletes their files. */
    Fetch delete(List<Integer> ids);

    default Fetch pause(int id) { return pause(Collections.singletonList(id)); }
    default Fetch resume(int id) { return resume(Collections.singletonList(id)); }
    default Fetch cancel(int id) { return cancel(Collections.singletonList(id)); }
    default Fetch retry(int id) { return retry(Collections.singletonList(id)); }
    default Fetch remove(int id) { return remove(Collections.singletonList(id)); }
    default Fetch delete(int id) { return delete(Collections.singletonList(id)); }

    Fetch getDownloads(Func<List<Download>> func);
    Fetch getDownloads(List<Integer> ids, Func<List<Download>> func);
    Fetch getDownloadsInGroup(int group, Func<List<Download>> func);
    Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func);
    /** func gets null when no download has this id. */
    Fetch getDownload(int id, Func<Download> func);

    Fetch addListener(FetchListener listener);
    Fetch removeListener(FetchListener listener);

    /** Stops running downloads and drops the listeners; later calls do nothing. */
    void close();

    final class Impl implements Fetch {
        private static final String TAG = "fetch2";
        /**
         * Progress is reported every 500 ms here, and the builder has no setting to change it,
         * unlike fetch2, whose builder sets the progress reporting interval and defaults it to two
         * seconds.
         */
        private static final long PROGRESS_INTERVAL_MS = 500L;

        private final FetchConfiguration config;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
        private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
        private final Map<Integer, Task> running = new HashMap<>();
        private final Map<Integer, Integer> attempts = new HashMap<>();
        private final Map<Integer, Long> notBefore = new HashMap<>();
        private final Set<Integer> waitingNetwork = new HashSet<>();
        private final ExecutorService executor = Executors.newCachedThreadPool();
        private final ConnectivityManager connectivity;
        private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(Impl.this::onNetworkGained);
            }
        };
        private boolean closed;

        /** One running download; stopAs is the status it ends in when stopped by a call. */
        private static final class Task {
            volatile Status stopAs;
            volatile Call call;

            void stop(Status status) {
                stopAs = status;
                Call c = call;
                if (c != null) c.cancel();
            }
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            // Each call builds a separate instance with its own in-memory downloads, network
            // callback and thread pool, whereas fetch2 instances built for the same namespace read
            // and write the same stored downloads.
            return new Impl(configuration);
        }

        private Impl(FetchConfiguration configuration) {
            config = configuration;
            connectivity = (ConnectivityManager) config.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                connectivity.registerNetworkCallback(new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
            }
        }

        @Override
        public synchronized boolean isClosed() {
            return closed;
        }

        @Override
        public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
            synchronized (this) {
                Error refusal = closed ? Error.FETCH_CLOSED
                        : running.containsKey(request.getId()) ? Error.REQUEST_ALREADY_EXIST : null;
                if (refusal != null) {
                    reply(func2, refusal);
                    return this;
                }
                DownloadInfo d = new DownloadInfo(request);
                attempts.remove(d.getId());
                downloads.put(d.getId(), d);
                d.setStatus(Status.ADDED);
                notify(d, FetchListener::onAdded);
                d.setStatus(Status.QUEUED);
                notify(d, (l, x) -> l.onQueued(x, false));
            }
            reply(func, request);
            startNext();
            return this;
        }

        @Override
        public synchronized Fetch pause(List<Integer> ids) {
            for (DownloadInfo d : find(ids)) {
                Task t = running.get(d.getId());
                if (t != null) t.stop(Status.PAUSED);
                else if (d.getStatus() == Status.QUEUED || d.getStatus() == Status.ADDED) settle(d, Status.PAUSED);
            }
            return this;
        }

        @Override
        public Fetch resume(List<Integer> ids) {
            synchronized (this) {
                for (DownloadInfo d : find(ids)) {
                    if (d.getStatus() != Status.PAUSED || running.containsKey(d.getId())) continue;
                    d.setStatus(Status.QUEUED);
                    notify(d, FetchListener::onResumed);
                }
            }
            startNext();
            return this;
        }

        @Override
        public synchronized Fetch cancel(List<Integer> ids) {
            for (DownloadInfo d : find(ids)) {
                Task t = running.get(d.getId());
                if (t != null) t.stop(Status.CANCELLED);
                else if (d.getStatus() != Status.COMPLETED && d.getStatus() != Status.CANCELLED) settle(d, Status.CANCELLED);
            }
            return this;
        }

        @Override
        public Fetch retry(List<Integer> ids) {
            synchronized (this) {
                for (DownloadInfo d : find(ids)) {
                    if (running.containsKey(d.getId())
                            || (d.getStatus() != Status.FAILED && d.getStatus() != Status.CANCELLED)) continue;
                    attempts.remove(d.getId());
                    requeue(d, false);
                }
            }
            startNext();
            return this;
        }

        @Override
        public synchronized Fetch remove(List<Integer> ids) {
            return stopOrSettle(ids, Status.REMOVED);
        }

        @Override
        public synchronized Fetch delete(List<Integer> ids) {
            return stopOrSettle(ids, Status.DELETED);
        }

        @Override
        public Fetch getDownloads(Func<List<Download>> func) {
            return select(func, d -> true);
        }

        @Override
        public Fetch getDownloads(List<Integer> ids, Func<List<Download>> func) {
            return select(func, d -> ids.contains(d.getId()));
        }

        @Override
        public Fetch getDownloadsInGroup(int group, Func<List<Download>> func) {
            return select(func, d -> d.getGroup() == group);
        }

        @Override
        public Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func) {
            return select(func, d -> d.getStatus() == status);
        }

        @Override
        public synchronized Fetch getDownload(int id, Func<Download> func) {
            DownloadInfo d = downloads.get(id);
            reply(func, d == null ? null : d.copy());
            return this;
        }

        @Override
        public Fetch addListener(FetchListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Fetch removeListener(FetchListener listener) {
            listeners.remove(listener);
            return this;
        }

        @Override
        public synchronized void close() {
            if (closed) return;
            closed = true;
            if (connectivity != null) connectivity.unregisterNetworkCallback(networkCallback);
            for (Task t : running.values()) t.stop(Status.PAUSED);
            listeners.clear();
            executor.shutdown();
        }

        private List<DownloadInfo> find(List<Integer> ids) {
            List<DownloadInfo> found = new ArrayList<>();
            for (Integer id : ids) {
                DownloadInfo d = downloads.get(id);
                if (d != null) found.add(d);
            }
            return found;
        }

        private synchronized Fetch select(Func<List<Download>> func, Predicate<Download> filter) {
            List<Download> result = new ArrayList<>();
            for (DownloadInfo d : downloads.values()) if (filter.test(d)) result.add(d.copy());
            reply(func, result);
            return this;
        }

        private Fetch stopOrSettle(List<Integer> ids, Status status) {
            for (DownloadInfo d : find(ids)) {
                Task t = running.get(d.getId());
                if (t != null) t.stop(status);
                else settle(d, status);
            }
            return this;
        }

        /** Puts a download into the state a pause, cancel, remove or delete call asked for. */
        private void settle(DownloadInfo d, Status status) {
            d.setStatus(status);
            d.setDownloadedBytesPerSecond(-1L);
            d.setEtaInMilliSeconds(-1L);
            if (status == Status.PAUSED) {
                notify(d, FetchListener::onPaused);
            } else if (status == Status.CANCELLED) {
                notify(d, FetchListener::onCancelled);
            } else {
                attempts.remove(d.getId());
                if (status == Status.DELETED) {
                    new File(d.getFile()).delete();
                    notify(d, FetchListener::onDeleted);
                } else {
                    notify(d, FetchListener::onRemoved);
                }
            }
        }

        private void requeue(DownloadInfo d, boolean waitingOnNetwork) {
            d.setError(Error.NONE);
            d.setStatus(Status.QUEUED);
            notify(d, (l, x) -> l.onQueued(x, waitingOnNetwork));
        }

        /** Starts queued downloads, highest priority and then oldest first, up to the concurrent limit. */
        private synchronized void startNext() {
            if (closed) return;
            List<DownloadInfo> queued = new ArrayList<>();
            for (DownloadInfo d : downloads.values()) {
                if (d.getStatus() == Status.QUEUED && !running.containsKey(d.getId())) queued.add(d);
            }
            queued.sort(Comparator.comparingInt((DownloadInfo d) -> -d.getPriority().getValue())
                    .thenComparingLong(DownloadInfo::getCreated));
            for (DownloadInfo d : queued) {
                if (running.size() >= config.concurrentLimit) return;
                Long after = notBefore.get(d.getId());
                long wait = after == null ? 0 : after - SystemClock.uptimeMillis();
                if (wait > 0) {
                    mainHandler.postDelayed(this::startNext, wait);
                    continue;
                }
                if (!networkAllows(d)) {
                    if (waitingNetwork.add(d.getId())) notify(d, FetchListener::onWaitingNetwork);
                    continue;
                }
                waitingNetwork.remove(d.getId());
                notBefore.remove(d.getId());
                Task t = new Task();
                running.put(d.getId(), t);
                d.setStatus(Status.DOWNLOADING);
                executor.execute(() -> run(d, t));
            }
        }

        /** Worker thread: fetches the file, appending to what an earlier run left when the server allows. */
        private void run(DownloadInfo d, Task t) {
            Error error = Error.NONE;
            Throwable throwable = null;
            File file = new File(d.getFile());
            try {
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                long offset = file.exists() ? file.length() : 0L;
                Call call = config.httpDownloader.newCall(d.getUrl(), d.getHeaders(), offset);
                t.call = call;
                if (t.stopAs != null) call.cancel();
                try (Response response = call.execute()) {
                    if (response.code() == 416 && offset > 0) {
                        // The file already holds every byte the server has.
                        synchronized (this) {
                            d.setDownloaded(offset);
                            d.setTotal(offset);
                        }
                    } else if (!response.isSuccessful()) {
                        error = response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL;
                        throwable = new IOException("HTTP " + response.code() + " for " + d.getUrl());
                    } else {
                        transfer(d, t, response, file, response.code() == 206 ? offset : 0L);
                    }
                }
            } catch (IOException e) {
                if (t.stopAs == null) {
                    error = !networkAllows(d) ? Error.NO_NETWORK_CONNECTION
                            : e instanceof SocketTimeoutException ? Error.CONNECTION_TIMED_OUT : Error.UNKNOWN_IO_ERROR;
                    throwable = e;
                }
            }
            finish(d, t, error, throwable);
        }

        private void transfer(DownloadInfo d, Task t, Response response, File file, long offset) throws IOException {
            ResponseBody body = response.body();
            long length = body.contentLength();
            long total = length < 0 ? -1L : offset + length;
            synchronized (this) {
                d.setDownloaded(offset);
                d.setTotal(total);
                notify(d, (l, x) -> l.onStarted(x, Collections.singletonList(block(x)), 1));
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, offset > 0)) {
                byte[] buffer = new byte[8192];
                long downloaded = offset;
                long lastBytes = offset;
                long lastTime = System.nanoTime();
                int n;
                while (t.stopAs == null && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    long elapsedMs = (System.nanoTime() - lastTime) / 1_000_000L;
                    if (elapsedMs >= PROGRESS_INTERVAL_MS) {
                        long speed = (downloaded - lastBytes) * 1000L / elapsedMs;
                        synchronized (this) {
                            d.setDownloaded(downloaded);
                            d.setDownloadedBytesPerSecond(speed);
                            d.setEtaInMilliSeconds(total > 0 && speed > 0 ? (total - downloaded) * 1000L / speed : -1L);
                            notify(d, (l, x) -> {
                                l.onDownloadBlockUpdated(x, block(x), 1);
                                l.onProgress(x, x.getEtaInMilliSeconds(), x.getDownloadedBytesPerSecond());
                            });
                        }
                        lastBytes = downloaded;
                        lastTime = System.nanoTime();
                    }
                }
                synchronized (this) {
                    d.setDownloaded(downloaded);
                }
            }
        }

        private void finish(DownloadInfo d, Task t, Error error, Throwable throwable) {
            synchronized (this) {
                running.remove(d.getId());
                if (t.stopAs != null) {
                    settle(d, t.stopAs);
                } else if (error == Error.NONE) {
                    d.setTotal(d.getDownloaded());
                    d.setEtaInMilliSeconds(0L);
                    d.setStatus(Status.COMPLETED);
                    attempts.remove(d.getId());
                    notify(d, FetchListener::onCompleted);
                } else {
                    int attempt = attempts.containsKey(d.getId()) ? attempts.get(d.getId()) + 1 : 1;
                    attempts.put(d.getId(), attempt);
                    boolean httpRefused = error == Error.HTTP_NOT_FOUND || error == Error.REQUEST_NOT_SUCCESSFUL;
                    if (!closed && !httpRefused && attempt <= config.autoRetryMaxAttempts) {
                        // Waits a second more on each attempt before trying again.
                        notBefore.put(d.getId(), SystemClock.uptimeMillis() + 1000L * attempt);
                        requeue(d, error == Error.NO_NETWORK_CONNECTION);
                    } else {
                        d.setError(error);
                        d.setStatus(Status.FAILED);
                        Throwable cause = throwable;
                        notify(d, (l, x) -> l.onError(x, error, cause));
                    }
                }
            }
            startNext();
        }

        /** With retry on network gain, downloads that failed for want of a network are queued again. */
        private void onNetworkGained() {
            synchronized (this) {
                if (closed) return;
                if (config.retryOnNetworkGain) {
                    for (DownloadInfo d : downloads.values()) {
                        if (d.getStatus() == Status.FAILED && d.getError() == Error.NO_NETWORK_CONNECTION) {
                            attempts.remove(d.getId());
                            requeue(d, false);
                        }
                    }
                }
            }
            startNext();
        }

        @SuppressWarnings("deprecation")
        private boolean networkAllows(Download d) {
            if (connectivity == null) return true;
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return false;
            return d.getNetworkType() != NetworkType.WIFI_ONLY || info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        /** Delivers a snapshot of the download, taken now, to every listener on the main thread. */
        private void notify(DownloadInfo d, BiConsumer<FetchListener, Download> event) {
            Download snapshot = d.copy();
            if (config.loggingEnabled) Log.d(TAG, "download " + d.getId() + " " + d.getStatus() + " " + d.getProgress() + "%");
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) event.accept(listener, snapshot);
            });
        }

        private <R> void reply(Func<R> func, R result) {
            if (func != null) mainHandler.post(() -> func.call(result));
        }

        private static DownloadBlock block(Download d) {
            return new DownloadBlock() {
                @Override public int getDownloadId() { return d.getId(); }
                @Override public int getBlockPosition() { return 0; }
                @Override public long getStartByte() { return 0L; }
                @Override public long getEndByte() { return d.getTotal(); }
                @Override public long getDownloadedBytes() { return d.getDownloaded(); }
            };
        }
    }
}
