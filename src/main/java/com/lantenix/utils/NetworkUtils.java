/*
 * Offers three ways to judge connectivity: a synchronous check of the active network's state, a
 * blocking ping of a fixed host, and an asynchronous attempt to open a fixed HTTPS address. The
 * asynchronous result reaches a listener on the main thread. Failures come back as false rather
 * than as exceptions.
 */
package com.lantenix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lantenix.App;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能: 网络相关的工具方法
 */
public class NetworkUtils {

    public static boolean isNetworkAvalible() {
        // 获得网络状态管理器

        if(App.getInstance() == null){
            // Without an application instance there is no Context to ask, so the answer is false.
            return false;

        }
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // 为空则认为无网络
            return false;
        } else {
            // 获取网络状态
         NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // All three must hold: a network exists, is connected and is available; if any one
            // fails, the method falls through to false.
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    if (activeNetworkInfo.isAvailable()) {
                        // 可以进行网络操作的正常状态
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isNetPingUsable(){

        Runtime runtime = Runtime.getRuntime();
        try {
            // Sends three packets and waits for the process to exit, blocking the calling thread
            // meanwhile; exit code 0 counts as reachable.
            Process mPingProcess = runtime.exec("ping -c 3 www.baidu.com");
            int mExitValue = mPingProcess.waitFor();
            return mExitValue == 0;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    //监听网络情况
    public static void isNetworkAvlible(NetworkAvalibleListener networkAvalibleListener) {
        // The check runs on the io scheduler and its single result is delivered on the main
        // thread. The source never calls onCompleted or onError, so the subscriber sees exactly
        // one onNext.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Log.d("NetCheck",""+System.currentTimeMillis());
                try {
                    URL url = new URL("https://www.baidu.com");
                    // Success means the connection opened; the stream is closed at once without
                    // reading the body.
                    url.openStream().close();
                    subscriber.onNext(true);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    subscriber.onNext(false);
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onNext(false);
                }catch (Exception e){
                    e.printStackTrace();
                    subscriber.onNext(false);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isAvalible) {
                        Log.d("NetCheck",""+System.currentTimeMillis());
                        // networkAvalibleListener must not be null, because it is called without a
                        // check.
                        networkAvalibleListener.OnNetworkAvalible(isAvalible);
                    }
                });

    }
    public interface NetworkAvalibleListener{
        void OnNetworkAvalible(boolean isAvalible);
    }
}
