// Stand-in for fetch2 (com.tonyodev.fetch2.Request): what to download (url) and where to (file path).
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Request {
    private final String url;
    private final String file;
    private final int id;
    private final Map<String, String> headers = new HashMap<>();
    private int groupId;
    private Priority priority = Priority.NORMAL;
    private NetworkType networkType = NetworkType.ALL;
    private Extras extras = new Extras(Collections.emptyMap());
    private String tag;

    /** The id is derived from url and file, so the same pair always gets the same id. */
    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = url.hashCode() * 31 + file.hashCode();
    }

    public int getId() { return id; }
    public String getUrl() { return url; }
    public String getFile() { return file; }
    public Map<String, String> getHeaders() { return headers; }
    public void addHeader(String key, String value) { headers.put(key, value); }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public Priority getPriority() { return priority; }
    public void setPriority(Priority priority) { this.priority = priority; }
    public NetworkType getNetworkType() { return networkType; }
    public void setNetworkType(NetworkType networkType) { this.networkType = networkType; }
    public Extras getExtras() { return extras; }
    public void setExtras(Extras extras) { this.extras = extras; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
