package store

/** The store behind an app.download.DownloadRepository (getStore); it exposes no members yet. */
class Store
