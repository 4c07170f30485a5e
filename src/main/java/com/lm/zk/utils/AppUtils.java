/*
 * Static helpers over PackageManager and intents: they read this app's manifest meta-data and
 * version code and start the system uninstall screen.
 */
package com.lm.zk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 应用信息与卸载
 */
public class AppUtils {
    /**
     * 读取application的meta-data，没有时返回null
     */
    public static String getMetaData(Context context, String key) {
        // getString returns null for a missing key. The broad catch also turns a missing package
        // or a missing meta-data bundle into null.
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The method returns 0 when the package cannot be found.
            return 0;
        }
    }

    /**
     * 打开系统卸载页面
     */
    public static void uninstallApk(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
