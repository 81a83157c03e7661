// Stand-in for XUpdate's download listener (com.xuexiang.xupdate.service.OnFileDownloadListener);
// the library is not served by any registry. Called on the main thread by UpdateManager.download.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /** progress: the fraction done, 0 to 1; total: the file's length in bytes. */
    void onProgress(float progress, long total);

    /** The downloaded file; return true to have the installer started for it. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
