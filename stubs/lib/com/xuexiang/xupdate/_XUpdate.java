// Stand-in for XUpdate's installer helper (com.xuexiang.xupdate._XUpdate); the library is not
// served by any registry. startInstallApk opens the system package installer for a downloaded apk.
// From Android 7 the file is shared through androidx FileProvider with the authority
// "<application id>.updateFileProvider", which the manifest must declare (paths covering the
// cache folders' "xupdate" subfolder); Android 8+ also needs REQUEST_INSTALL_PACKAGES.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public final class _XUpdate {

    private static final String TAG = "_XUpdate";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private _XUpdate() {
    }

    /** true when the installer was started. */
    public static boolean startInstallApk(Context context, File apkFile) {
        if (context == null || apkFile == null || !apkFile.isFile()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateFileProvider", apkFile);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "no FileProvider for " + apkFile, e);
                return false;
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no installer", e);
            return false;
        }
    }
}
