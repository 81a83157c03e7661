// Stand-in for XUpdate's network interface (com.xuexiang.xupdate.proxy.IUpdateHttpService); the
// library is not served by any registry. The app supplies the implementation (its
// OKHttpUpdateHttpService) through XUpdate.get().setIUpdateHttpService; UpdateManager downloads
// through it.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    /** GET url with params as the query; the body text or the failure goes to callBack. */
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    /** POST params to url; the body text or the failure goes to callBack. */
    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Saves url to the file fileName in the folder path, reporting to callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    /** Stops the download of url, if one is running. */
    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** progress: the fraction done, 0 to 1; total: the file's length in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
