// Stand-in for org.wlf.filedownloader's Log (the file downloader is not served): writes to
// android.util.Log.
package org.wlf.filedownloader.base;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
