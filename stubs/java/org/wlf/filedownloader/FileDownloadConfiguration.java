// Replacement for org.wlf.filedownloader's configuration (the file downloader is not served).
package org.wlf.filedownloader;

import android.content.Context;

public class FileDownloadConfiguration {
    final String fileDownloadDir;
    final int downloadTaskSize;
    final int retryDownloadTimes;
    final int connectTimeout;

    private FileDownloadConfiguration(Builder builder) {
        fileDownloadDir = builder.fileDownloadDir;
        downloadTaskSize = builder.downloadTaskSize;
        retryDownloadTimes = builder.retryDownloadTimes;
        connectTimeout = builder.connectTimeout;
    }

    public static class Builder {
        private String fileDownloadDir;
        private int downloadTaskSize = 2;
        private int retryDownloadTimes;
        private int connectTimeout = 15000;

        public Builder(Context context) {
            fileDownloadDir = context.getFilesDir().getAbsolutePath();
        }

        public Builder configFileDownloadDir(String dir) {
            fileDownloadDir = dir;
            return this;
        }

        /** How many downloads run at once. */
        public Builder configDownloadTaskSize(int size) {
            downloadTaskSize = size;
            return this;
        }

        /** How many times a download that failed on the network is tried again. */
        public Builder configRetryDownloadTimes(int times) {
            retryDownloadTimes = times;
            return this;
        }

        /** Accepted for the callers; this replacement logs nothing of its own. */
        public Builder configDebugMode(boolean debug) {
            return this;
        }

        /** In milliseconds. */
        public Builder configConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public FileDownloadConfiguration build() {
            return new FileDownloadConfiguration(this);
        }
    }
}
