// Stand-in for fetch2 (com.tonyodev.fetch2core.Downloader): the kind of file downloader in use.
package com.tonyodev.fetch2core;

public interface Downloader {
    /** SEQUENTIAL fetches a file as one stream. */
    enum FileDownloaderType { SEQUENTIAL }
}
