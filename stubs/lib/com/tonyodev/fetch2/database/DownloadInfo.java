// Stand-in for fetch2 (com.tonyodev.fetch2.database.DownloadInfo): the mutable record behind a Download.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DownloadInfo implements Download {
    private int id;
    private String url = "";
    private String file = "";
    private int group;
    private Priority priority = Priority.NORMAL;
    private NetworkType networkType = NetworkType.ALL;
    private Map<String, String> headers = Collections.emptyMap();
    private Extras extras = new Extras(Collections.emptyMap());
    private String tag;
    private Status status = Status.NONE;
    private Error error = Error.NONE;
    private long downloaded;
    private long total = -1L;
    private long created = System.currentTimeMillis();
    private long etaInMilliSeconds = -1L;
    private long downloadedBytesPerSecond = -1L;

    public DownloadInfo() {}

    public DownloadInfo(Request request) {
        id = request.getId();
        url = request.getUrl();
        file = request.getFile();
        group = request.getGroupId();
        priority = request.getPriority();
        networkType = request.getNetworkType();
        headers = new HashMap<>(request.getHeaders());
        extras = request.getExtras();
        tag = request.getTag();
    }

    @Override public int getId() { return id; }
    @Override public String getUrl() { return url; }
    @Override public String getFile() { return file; }
    @Override public int getGroup() { return group; }
    @Override public Priority getPriority() { return priority; }
    @Override public NetworkType getNetworkType() { return networkType; }
    @Override public Map<String, String> getHeaders() { return headers; }
    @Override public Extras getExtras() { return extras; }
    @Override public String getTag() { return tag; }
    @Override public Status getStatus() { return status; }
    @Override public Error getError() { return error; }
    @Override public long getDownloaded() { return downloaded; }
    @Override public long getTotal() { return total; }
    @Override public long getCreated() { return created; }
    @Override public long getEtaInMilliSeconds() { return etaInMilliSeconds; }
    @Override public long getDownloadedBytesPerSecond() { return downloadedBytesPerSecond; }

    @Override
    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        // Unlike fetch2, which reports 100 once downloaded reaches total, this stub does not cap
        // progress: 150 bytes of a 100-byte total give 150.
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    public void setStatus(Status status) { this.status = status; }
    public void setError(Error error) { this.error = error; }
    public void setDownloaded(long downloaded) { this.downloaded = downloaded; }
    public void setTotal(long total) { this.total = total; }
    public void setEtaInMilliSeconds(long eta) { this.etaInMilliSeconds = eta; }
    public void setDownloadedBytesPerSecond(long speed) { this.downloadedBytesPerSecond = speed; }

    @Override
    public DownloadInfo copy() {
        DownloadInfo c = new DownloadInfo();
        c.id = id; c.url = url; c.file = file; c.group = group; c.priority = priority; c.networkType = networkType;
        c.headers = headers; c.extras = extras; c.tag = tag; c.status = status; c.error = error;
        c.downloaded = downloaded; c.total = total; c.created = created;
        c.etaInMilliSeconds = etaInMilliSeconds; c.downloadedBytesPerSecond = downloadedBytesPerSecond;
        return c;
    }
}
