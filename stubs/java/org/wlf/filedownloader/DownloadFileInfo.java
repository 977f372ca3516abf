// Replacement for org.wlf.filedownloader's DownloadFileInfo (the file downloader is not served):
// one download's state.
package org.wlf.filedownloader;

public class DownloadFileInfo {
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_RETRYING = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_ERROR = 4;

    final String url;
    volatile String filePath;
    volatile int status = STATUS_DOWNLOADING;

    DownloadFileInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    /** The file the download is saved to; null while the URL has not been read. */
    public String getFilePath() {
        return filePath;
    }
}
