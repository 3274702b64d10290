// Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource, not served
// for 2.19.1): an HttpDataSource that loads media over the given OkHttp client, with the request properties set on
// it, asking for the byte range the player wants.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    /** Makes data sources that share one OkHttp client. */
    public static final class Factory {
        private final Call.Factory callFactory;

        /**
         * This Factory takes only the client. The library's Factory can also set a user agent,
         * cache control, default request properties, a transfer listener and a content-type
         * predicate, and open then applies them.
         */
        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory);
        }
    }

    private final Call.Factory callFactory;
    private final Map<String, String> requestProperties = new HashMap<>();
    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    private long bytesToRead;
    private long bytesRead;
    private boolean opened;

    private OkHttpDataSource(Call.Factory callFactory) {
        super(true);
        this.callFactory = callFactory;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        bytesRead = 0;
        transferInitializing(dataSpec);
        // The request is always a plain GET, and dataSpec.httpMethod, httpBody and flags are
        // ignored. The library sends that method and body, and it adds Accept-Encoding: identity
        // unless FLAG_ALLOW_GZIP is set.
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> e : requestProperties.entrySet()) request.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) request.header(e.getKey(), e.getValue());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            request.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        try {
            response = callFactory.newCall(request.build()).execute();
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        // Here every non-2xx code throws a plain HttpDataSourceException. The library throws
        // InvalidResponseCodeException, carrying the code, the headers and the error body, and it
        // treats a 416 for a position at the document's end as an empty open.
        if (!response.isSuccessful()) {
            int code = response.code();
            closeQuietly();
            throw new HttpDataSourceException("HTTP " + code + " for " + dataSpec.uri, dataSpec,
                    PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, HttpDataSourceException.TYPE_OPEN);
        }
        ResponseBody body = response.body();
        stream = body.byteStream();
        try {
            // A server that ignores the Range header sends the whole file: skip to the wanted position.
            long skip = response.code() == 200 ? dataSpec.position : 0;
            while (skip > 0) {
                long n = stream.skip(skip);
                if (n <= 0) throw new IOException("End of stream before position " + dataSpec.position);
                skip -= n;
            }
        } catch (IOException e) {
            closeQuietly();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        long contentLength = body.contentLength();
        if (dataSpec.length != C.LENGTH_UNSET) bytesToRead = dataSpec.length;
        else if (contentLength < 0) bytesToRead = C.LENGTH_UNSET;
        else bytesToRead = response.code() == 200 ? contentLength - dataSpec.position : contentLength;
        opened = true;
        transferStarted(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) return 0;
        if (bytesToRead != C.LENGTH_UNSET) {
            long left = bytesToRead - bytesRead;
            if (left == 0) return C.RESULT_END_OF_INPUT;
            length = (int) Math.min(length, left);
        }
        int n;
        try {
            n = stream.read(buffer, offset, length);
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (n == -1) return C.RESULT_END_OF_INPUT;
        bytesRead += n;
        bytesTransferred(n);
        return n;
    }

    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
        }
        closeQuietly();
    }

    private void closeQuietly() {
        if (response != null) response.close();
        response = null;
        stream = null;
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }
}
