/*
 * Shows the update prompt as a dialog fragment. The update text, download URL, file name, app id
 * and force flag travel in its argument Bundle. showFragment builds those arguments and adds the
 * fragment, and onCreateView builds the layout in code. The update button runs download, which
 * copies the apk to a file on a worker thread and posts progress, failure or install back to the
 * main thread through mainHandler. install opens the package installer with a FileProvider content
 * uri on Android N and later, and with a file uri before that.
 */
package com.lantenix.utils.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantenix.base.InitApkBroadCastReceiver;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.LogUtil;
import com.lantenix.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The update dialog: shows the update text, downloads the apk and starts its install. A forced
 * update can't be put off or cancelled.
 */
public class UpdateFragment extends DialogFragment {

    /**
     * Bundle keys that showFragment writes and that onCreateView, download and install read back.
     */
    private static final String KEY_FORCE = "isForce";
    private static final String KEY_URL = "apkUrl";
    private static final String KEY_NAME = "apkFileName";
    private static final String KEY_INFO = "updateInfo";
    private static final String KEY_APP_ID = "appId";

    /**
     * Bound to the main looper, so results from the download thread reach the views on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    private Button updateBtn;

    public static void showFragment(FragmentActivity activity, boolean isForce, String apkUrl,
                                    String apkFileName, String updateInfo, String appId) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FORCE, isForce);
        args.putString(KEY_URL, apkUrl);
        args.putString(KEY_NAME, apkFileName);
        args.putString(KEY_INFO, updateInfo);
        args.putString(KEY_APP_ID, appId);
        fragment.setArguments(args);
        // For a forced update, the back key and outside touches don't close the dialog.
        fragment.setCancelable(!isForce);
        // commitAllowingStateLoss lets the dialog be added even after the activity saved its
        // state, at the risk that the add is lost if that state is restored.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "update").commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // 24 dp converted to pixels; at density 2 the padding is 48 px, and the text gets half of
        // that above and below.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("发现新版本");
        title.setTextSize(20);
        root.addView(title);
        TextView info = new TextView(context);
        info.setText(getArguments().getString(KEY_INFO));
        info.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(info);
        // The horizontal style gives a determinate bar whose default maximum of 100 matches the
        // percent posted by download.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        // Only an update that isn't forced gets the button that closes the dialog.
        if (!getArguments().getBoolean(KEY_FORCE)) {
            Button laterBtn = new Button(context);
            laterBtn.setText("以后再说");
            laterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
            root.addView(laterBtn);
        }
        updateBtn = new Button(context);
        updateBtn.setText("立即更新");
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        root.addView(updateBtn);
        return root;
    }

    private void download() {
        // Disabled so a second tap can't start a parallel download into the same file. It is
        // enabled again on failure, or after install for a forced update.
        updateBtn.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // install runs after the download thread ends, so it uses this application context
        // captured now rather than calling getContext again.
        final Context appContext = getContext().getApplicationContext();
        final String apkUrl = getArguments().getString(KEY_URL);
        final String appId = getArguments().getString(KEY_APP_ID);
        File dir = new File(InitApkBroadCastReceiver.getLocalApkDownSavePath());
        // Falls back to the cache directory when the save path is not a directory and can't be
        // created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = CommonUtils.getAvailableCacheDir();
        }
        // The name argument is used without an extension; ".apk" is added here.
        final File apk = new File(dir, getArguments().getString(KEY_NAME) + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    // getContentLength is -1 when the server sends no length; then percent stays 0
                    // for the whole copy.
                    final int total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        long done = 0;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            // done is a long, so done * 100 can't overflow. For example, 3 MB done
                            // of 12 MB gives 25.
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // One progress update is posted for each buffer written.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(percent);
                                }
                            });
                        }
                    } finally {
                        // Try-with-resources has already closed both streams when this finally
                        // runs.
                        connection.disconnect();
                    }
                    // Reached only when the whole copy ended without an exception.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(appContext, apk, appId);
                        }
                    });
                } catch (Exception e) {
                    // Any failure lands here, whether it is a bad URL, a network error or a file
                    // that can't be written.
                    LogUtil.e("apk download failed", e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the bar and enables the button again, so the user can retry.
                            ToastUtils.showMessage("下载失败，请重试");
                            progressBar.setVisibility(View.GONE);
                            updateBtn.setEnabled(true);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Opens the package installer on the downloaded apk. A forced update keeps the dialog open.
     */
    private void install(Context context, File apk, String appId) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, appId + ".fileProvider", apk) : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the start comes from an application context. The read grant
        // lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        if (getArguments().getBoolean(KEY_FORCE)) {
            // A forced update stays on screen and the button is enabled again, so the install can
            // be started once more.
            updateBtn.setEnabled(true);
        } else if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
