// Stand-in for fetch2 (com.tonyodev.fetch2okhttp.OkHttpDownloader): runs the HTTP requests of a Fetch over OkHttp.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;
import java.util.Map;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    /** Files are fetched as one stream, so SEQUENTIAL is the only type taken. */
    public OkHttpDownloader(OkHttpClient okHttpClient, FileDownloaderType fileDownloaderType) {
        this.client = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    /** A GET for url; a positive rangeStart asks the server for the rest of the file from that byte. */
    public Call newCall(String url, Map<String, String> headers, long rangeStart) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        if (rangeStart > 0) builder.header("Range", "bytes=" + rangeStart + "-");
        return client.newCall(builder.build());
    }
}
