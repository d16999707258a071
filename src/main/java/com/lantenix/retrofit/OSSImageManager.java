/*
 * Uploads a local image file to an OSS bucket and reports its public address back on the main
 * thread through a BaseModelCallBack. One shared instance holds the application context and a
 * main-looper Handler. Each uploadImage call reads its settings from system properties, builds a
 * fresh client, names the object and derives its address. It then starts an asynchronous put whose
 * success or failure is posted to the main thread.
 */
package com.lantenix.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.UUID;

/**
 * 头像上传到阿里云 OSS，成功后回调图片的公开地址（主线程）。
 * Endpoint, bucket and keys are the system properties "oss.endpoint", "oss.bucket",
 * "oss.accessKeyId" and "oss.accessKeySecret"; a run or test points the endpoint at the stand-in
 * server (stubs/server/StubServer), which stores the object and serves it at that address.
 */
public class OSSImageManager {
    private static final String ENDPOINT_KEY = "oss.endpoint";
    private static final String BUCKET_KEY = "oss.bucket";
    /**
     * Lazily created singleton; getInstance is synchronized so two first callers cannot build two
     * instances.
     */
    private static OSSImageManager sInstance;
    private final Context mContext;
    /**
     * Bound to the main looper so upload results reach the callback on the UI thread, whatever
     * thread the SDK answers on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OSSImageManager(Context context) {
        // Keeping the application context rather than the one passed in lets the long-lived
        // singleton outlive the Activity that first asked for it.
        mContext = context.getApplicationContext();
    }

    public static synchronized OSSImageManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OSSImageManager(context);
        }
        return sInstance;
    }

    public void uploadImage(String path, final BaseModelCallBack<String> callBack) {
        String bucket = System.getProperty(BUCKET_KEY, "yyzy-head");
        ClientConfiguration conf = new ClientConfiguration();
        // Path-style access puts the bucket name in the URL path rather than in the host name.
        conf.setPathStyleAccessEnable(true);
        // A client is built on every call, so changed system properties take effect on the next
        // upload.
        OSS oss = new OSSClient(mContext, System.getProperty(ENDPOINT_KEY, "http://oss.training.example"),
                new OSSPlainTextAKSKCredentialProvider(System.getProperty("oss.accessKeyId", "YOUR_ACCESS_KEY_ID"),
                        System.getProperty("oss.accessKeySecret", "YOUR_ACCESS_KEY_SECRET")), conf);
        int dot = path.lastIndexOf('.');
        // The file's extension is kept only when the last dot comes after the last slash:
        // "/sdcard/pic.png" gives "head/<uuid>.png", while "/sdcard/a.b/photo" or a path with no
        // dot gives ".jpg".
        String key = "head/" + UUID.randomUUID() + (dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg");
        // The address is computed before the upload starts but is handed to the caller only on
        // success.
        final String url = oss.presignPublicObjectURL(bucket, key);
        oss.asyncPutObject(new PutObjectRequest(bucket, key, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The client and service exceptions are dropped, so the callback only
                        // learns that the upload failed.
                        callBack.onError();
                    }
                });
            }
        });
    }
}
