/*
 * Builds an OkHttp client with timeouts and connection retry, then creates Retrofit service
 * proxies on it with RxJava call adapters and Gson conversion. Every request passes through the
 * static interceptor, which appends app, user-token, platform and version headers. Callers get a
 * client through getInstance and then call create for each service interface.
 */
package com.lantenix.retrofit;

import com.lantenix.uc.bean.LoginBean;
import com.lantenix.utils.TrainUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OkhttpClient封装类
 */

public class RetrofitClient {
    private static final String TAG = "RetrofitClient";
    /**
     * Only the no-argument getInstance caches its client here; the timeout variant never stores
     * its instance.
     */
    private static RetrofitClient sNewInstance;
    private int mTimeOut = 15;
    private OkHttpClient okHttpClient;

    private RetrofitClient() {
        initClient();
    }

    private RetrofitClient(int timeout) {
        initClient(timeout);
    }

    /**
     * Creates the shared instance on the first call, with the default 15-second timeout, and
     * returns that same instance on later calls.
     */
    public static RetrofitClient getInstance() {
        if (sNewInstance == null) {
            sNewInstance = new RetrofitClient();
        }
        return sNewInstance;
    }

    /**
     * Never cached: every call builds a new client with its own timeout in seconds.
     */
    public static RetrofitClient getInstance(int timeout) {
        return new RetrofitClient(timeout);
    }

    private void initClient() {
        initClient(mTimeOut);
    }

    private void initClient(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(customInterceptor);
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    private static Interceptor customInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            // The user is read on every request, so a login or logout takes effect without
            // rebuilding the client. If there is no user or no token, the header is sent as an
            // empty string.
            LoginBean.DataBean userBean = TrainUtils.getUser();

            // The original method and body are kept. Dots are stripped from the version, so 2.9.5
            // is sent as 295.
            Request.Builder request = originalRequest.newBuilder()
                    .headers(originalRequest.headers())
                    .addHeader("appid", "YOUR_APP_ID")
                    .addHeader("token", userBean != null && userBean.getToken() != null ? userBean.getToken() : "")
                    .addHeader("padToken", userBean != null && userBean.getPadToken() != null ? userBean.getPadToken() : "")
                    .addHeader("appType", "android-pad")
                    .addHeader("platform", "2")
                    .addHeader("version", "2.9.5".replace(".", ""))
                    .method(originalRequest.method(), originalRequest.body());
            return chain.proceed(request.build());
        }
    };

    /**
     * 创建Retrofit,传入BaseUrl，创建对应的实例
     */
    public <T> T create(final String url, Class<T> service) {
        // Each call builds a new Retrofit, and all of them share this instance's okHttpClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // 增加内置Gson数据解析类
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit.create(service);
    }
}
