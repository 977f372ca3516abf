// Replacement for org.wlf.filedownloader's status listener (the file downloader is not served).
// FileDownloader calls these on the main thread.
package org.wlf.filedownloader.listener;

import org.wlf.filedownloader.DownloadFileInfo;

public interface OnFileDownloadStatusListener {
    void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int retryTimes);

    void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo);

    /** downloadSpeed in KB/s, remainingTime in seconds (-1 while unknown). */
    void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime);

    void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, FileDownloadStatusFailReason failReason);

    /** Why a download failed: one of the TYPE_ constants, and the exception behind it as cause. */
    class FileDownloadStatusFailReason extends Exception {
        public static final String TYPE_URL_ILLEGAL = "TYPE_URL_ILLEGAL";
        public static final String TYPE_STORAGE_SPACE_IS_FULL = "TYPE_STORAGE_SPACE_IS_FULL";
        public static final String TYPE_NETWORK_DENIED = "TYPE_NETWORK_DENIED";
        public static final String TYPE_NETWORK_TIMEOUT = "TYPE_NETWORK_TIMEOUT";
        public static final String TYPE_UNKNOWN = "TYPE_UNKNOWN";

        private final String type;

        public FileDownloadStatusFailReason(String message, Throwable cause, String type) {
            super(message, cause);
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
