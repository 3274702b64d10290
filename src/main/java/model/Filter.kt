package model

/** The query filter that app.download.DownloadRepository.getWithFilter takes; it names no criteria yet. */
class Filter
