// Replacement for org.wlf.filedownloader's FileDownloader (the file downloader is not served): a
// small working downloader. Each start(url) fetches the URL over HTTP on a pool of as many threads
// as the configured task size, saves it in the configured folder under the URL's file name, tries
// again on network failures up to the configured count, and reports to every registered listener
// on the main thread.
package org.wlf.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener.FileDownloadStatusFailReason;

public final class FileDownloader {
    private static final List<OnFileDownloadStatusListener> listeners = new CopyOnWriteArrayList<>();
    private static FileDownloadConfiguration configuration;
    private static ExecutorService executor;

    private FileDownloader() {
    }

    public static synchronized void init(FileDownloadConfiguration config) {
        if (executor == null || configuration.downloadTaskSize != config.downloadTaskSize) {
            if (executor != null) {
                executor.shutdown();
            }
            executor = Executors.newFixedThreadPool(config.downloadTaskSize);
        }
        configuration = config;
    }

    public static void registerDownloadStatusListener(OnFileDownloadStatusListener listener) {
        listeners.add(listener);
    }

    public static void unregisterDownloadStatusListener(OnFileDownloadStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each call starts a new download with its own info. This stub reports only retrying,
     * downloading, completed and failed; it never calls onFileDownloadStatusWaiting, Preparing,
     * Prepared or Paused, which the library reports as a download is queued and set up.
     */
    public static synchronized void start(final String url) {
        final FileDownloadConfiguration config = configuration;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(url, config);
            }
        });
    }

    private static void download(String url, FileDownloadConfiguration config) {
        final DownloadFileInfo info = new DownloadFileInfo(url);
        URL address;
        try {
            address = new URL(url);
            if (!address.getProtocol().startsWith("http") || address.getHost().isEmpty()) {
                throw new MalformedURLException("not an HTTP URL: " + url);
            }
        } catch (MalformedURLException e) {
            fail(info, new FileDownloadStatusFailReason(e.getMessage(), e,
                    FileDownloadStatusFailReason.TYPE_URL_ILLEGAL));
            return;
        }
        File dir = new File(config.fileDownloadDir);
        dir.mkdirs();
        File file = new File(dir, new File(address.getPath()).getName());
        info.filePath = file.getAbsolutePath();
        for (int tries = 1; ; tries++) {
            try {
                fetch(address, file, info, config.connectTimeout);
                info.status = DownloadFileInfo.STATUS_COMPLETED;
                deliver(new Event() {
                    @Override
                    void on(OnFileDownloadStatusListener listener) {
                        listener.onFileDownloadStatusCompleted(info);
                    }
                });
                return;
            } catch (FileDownloadStatusFailReason reason) {
                fail(info, reason);
                return;
            } catch (IOException e) {
                String type = typeOf(e);
                if (tries > config.retryDownloadTimes
                        || FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL.equals(type)) {
                    fail(info, new FileDownloadStatusFailReason(String.valueOf(e), e, type));
                    return;
                }
                info.status = DownloadFileInfo.STATUS_RETRYING;
                final int retry = tries;
                deliver(new Event() {
                    @Override
                    void on(OnFileDownloadStatusListener listener) {
                        listener.onFileDownloadStatusRetrying(info, retry);
                    }
                });
            }
        }
    }

    private static void fetch(URL address, File file, final DownloadFileInfo info, int connectTimeout)
            throws IOException, FileDownloadStatusFailReason {
        HttpURLConnection connection = (HttpURLConnection) address.openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new FileDownloadStatusFailReason("HTTP " + code, null,
                        FileDownloadStatusFailReason.TYPE_UNKNOWN);
            }
            final long total = connection.getContentLengthLong();
            if (total > file.getParentFile().getUsableSpace()) {
                throw new FileDownloadStatusFailReason(total + " bytes do not fit", null,
                        FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL);
            }
            info.status = DownloadFileInfo.STATUS_DOWNLOADING;
            long begin = System.nanoTime();
            long done = 0;
            byte[] buffer = new byte[8192];
            // Opening the file truncates it, so each retry downloads the whole file again from its
            // first byte, unlike the library, which resumes a broken download.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final float speed = done / 1024f / Math.max((System.nanoTime() - begin) / 1e9f, 1e-3f);
                    final long remaining = total < 0 ? -1 : (long) ((total - done) / 1024f / speed);
                    deliver(new Event() {
                        @Override
                        void on(OnFileDownloadStatusListener listener) {
                            listener.onFileDownloadStatusDownloading(info, speed, remaining);
                        }
                    });
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String typeOf(IOException e) {
        if (e instanceof SocketTimeoutException) {
            return FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException) {
            return FileDownloadStatusFailReason.TYPE_NETWORK_DENIED;
        }
        if (String.valueOf(e.getMessage()).contains("No space left")) {
            return FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL;
        }
        return FileDownloadStatusFailReason.TYPE_UNKNOWN;
    }

    private static void fail(final DownloadFileInfo info, final FileDownloadStatusFailReason reason) {
        info.status = DownloadFileInfo.STATUS_ERROR;
        deliver(new Event() {
            @Override
            void on(OnFileDownloadStatusListener listener) {
                listener.onFileDownloadStatusFailed(info.url, info, reason);
            }
        });
    }

    /** A callback, delivered on the main thread to the listeners registered by then. */
    private abstract static class Event implements Runnable {
        abstract void on(OnFileDownloadStatusListener listener);

        @Override
        public void run() {
            for (OnFileDownloadStatusListener listener : listeners) {
                on(listener);
            }
        }
    }

    private static void deliver(Event event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
