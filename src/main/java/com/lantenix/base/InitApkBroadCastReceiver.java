/*
 * Holds a broadcast receiver whose onReceive does nothing, plus two static helpers that pick a
 * folder for downloaded APK files. getLocalApkDownSavePath appends apk/downApk to a storage root.
 * When primary external storage is unusable, it takes the root from getExtSDCardPath, which scans
 * mount output.
 */
package com.lantenix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class InitApkBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }

    public static String getLocalApkDownSavePath() {
        String localPath = "apk" + File.separator + "downApk";
        String localBasePath = Environment.getExternalStorageDirectory().getPath();
        // The primary root is kept when storage is mounted and its path is non-empty. Otherwise
        // the first extSdCard directory is used if one is found, and if none is found the primary
        // path is still used, so a root of /sdcard gives /sdcard/apk/downApk.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) && !TextUtils.isEmpty(localBasePath)) {
        } else {
            ArrayList<String> arrayListSDPath = getExtSDCardPath();
            if (null != arrayListSDPath && arrayListSDPath.size() > 0 && !TextUtils.isEmpty(arrayListSDPath.get(0))) {
                localBasePath = arrayListSDPath.get(0);
            }
        }
        return localBasePath + File.separator + localPath;
    }
    /**
     * Reads each line of the mount command's output and keeps only lines containing extSdCard. It
     * takes the second space-separated field as the mount point and adds it if it is a directory.
     * Any exception silently ends the scan and returns what was gathered so far, and finally
     * closes the reader and destroys the process.
     */
    public static ArrayList<String> getExtSDCardPath() {
        ArrayList<String> lResult = new ArrayList<String>();
        Process proc = null;
        BufferedReader br = null;
        try {
            Runtime rt = Runtime.getRuntime();
            proc = rt.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line;

            while ((line = br.readLine()) != null) {
                if (!line.contains("extSdCard"))
                    continue;
                String[] arr = line.split(" ");
                String path = arr[1];
                File file = new File(path);
                if (file.isDirectory()) {
                    lResult.add(path);

                }
            }
            isr.close();
        } catch (Exception e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }
        return lResult;
    }
}
