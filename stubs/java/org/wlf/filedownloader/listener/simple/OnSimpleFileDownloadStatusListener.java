// Replacement for org.wlf.filedownloader's simple status listener (the file downloader is not
// served): the listener to extend.
package org.wlf.filedownloader.listener.simple;

import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

public abstract class OnSimpleFileDownloadStatusListener implements OnFileDownloadStatusListener {
}
