// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate.UpdateManager); the library is not
// served by any registry. Own code written from this project's callers: download(url, listener)
// saves the file into the app's cache folder "xupdate" through the app's IUpdateHttpService and
// reports to the listener on the main thread; cancelDownload() stops it and silences the listener.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Each download() call takes a fresh number. Every listener call is posted to the main looper and
 * runs only while that number is still the latest, and this includes the failures found before any
 * transfer starts. A newer download() or a cancelDownload() therefore silences the older
 * callbacks. A success clears the tracked URL and installs the file only when onCompleted returns
 * true.
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";

    private final Context context;
    private final IUpdateHttpService httpService;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadingUrl;
    /** Counts downloads; callbacks of a cancelled or replaced download carry an old number and are dropped. */
    private int downloadId = 0;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.httpService = XUpdate.get().getHttpService();
    }

    public void download(String url, final OnFileDownloadListener listener) {
        final int id = ++downloadId;
        if (httpService == null) {
            fail(id, listener, new IllegalStateException("no IUpdateHttpService: call XUpdate.get().setIUpdateHttpService first"));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            fail(id, listener, new IllegalArgumentException("empty download url"));
            return;
        }
        File folder = downloadFolder();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            fail(id, listener, new IllegalStateException("cannot create " + folder));
            return;
        }
        if (downloadingUrl != null) {
            httpService.cancelDownload(downloadingUrl);
        }
        downloadingUrl = url;
        if (XUpdate.get().isDebug()) {
            Log.d(TAG, "download " + url + " to " + folder);
        }
        httpService.download(url, folder.getAbsolutePath(), fileName(url), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                onMain(id, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
            }

            @Override
            public void onProgress(final float progress, final long total) {
                onMain(id, new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                onMain(id, new Runnable() {
                    @Override
                    public void run() {
                        downloadingUrl = null;
                        if (listener.onCompleted(file)) {
                            _XUpdate.startInstallApk(context, file);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                fail(id, listener, throwable);
            }
        });
    }

    public void cancelDownload() {
        downloadId++;
        if (downloadingUrl != null && httpService != null) {
            httpService.cancelDownload(downloadingUrl);
        }
        downloadingUrl = null;
    }

    private void fail(int id, final OnFileDownloadListener listener, final Throwable throwable) {
        if (XUpdate.get().isDebug()) {
            Log.w(TAG, "download failed", throwable);
        }
        onMain(id, new Runnable() {
            @Override
            public void run() {
                downloadingUrl = null;
                listener.onError(throwable);
            }
        });
    }

    private void onMain(final int id, final Runnable action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (id == downloadId) {
                    action.run();
                }
            }
        });
    }

    private File downloadFolder() {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "xupdate");
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        return name.endsWith(".apk") ? name : name + ".apk";
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
