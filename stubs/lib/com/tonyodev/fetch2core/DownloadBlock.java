// Stand-in for fetch2 (com.tonyodev.fetch2core.DownloadBlock): one byte range of a download.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
    int getDownloadId();
    int getBlockPosition();
    long getStartByte();
    long getEndByte();
    long getDownloadedBytes();
}
