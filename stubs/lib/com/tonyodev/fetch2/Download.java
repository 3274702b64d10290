// Stand-in for fetch2 (com.tonyodev.fetch2.Download): read-only view of a download's state.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;
import java.util.Map;

public interface Download {
    int getId();
    String getUrl();
    String getFile();
    int getGroup();
    Priority getPriority();
    NetworkType getNetworkType();
    Map<String, String> getHeaders();
    Extras getExtras();
    String getTag();
    Status getStatus();
    Error getError();
    long getDownloaded();
    /** Total size in bytes, or -1 while unknown. */
    long getTotal();
    /** 0..100, or -1 while the total size is unknown. */
    int getProgress();
    long getCreated();
    /** Estimated time left in milliseconds, or -1 while unknown. */
    long getEtaInMilliSeconds();
    long getDownloadedBytesPerSecond();
    Download copy();
}
