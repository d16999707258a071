/*
 * Sends trial results to the server through the shared ApiManager API. Each method packs its
 * string arguments into a Gson JsonObject and makes the request on the RxJava io scheduler. The
 * result is delivered on the Android main thread to the supplied BaseModelCallBack: onSuccess
 * receives the parsed bean, and onError receives no details. BaseSubscriber's own handler runs
 * before the callback on both paths. No state is kept between calls.
 */
package com.lantenix.uc.model;

import com.google.gson.JsonObject;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.TrailSchulteBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrailModel {

    /**
     * 添加舒尔特体验数据
     *
     * @param schoolCode
     * @param className
     * @param age
     * @param name
     * @param phone
     * @param score
     * @param callBack
     */
    public void putShuert(String schoolCode, String className, String age, String name, String phone, String score, final BaseModelCallBack<TrailSchulteBean> callBack) {
        // Gson's addProperty stores a null String as JsonNull, so null arguments are not rejected
        // here.
        JsonObject param = new JsonObject();
        param.addProperty("schoolCode", schoolCode);
        param.addProperty("name", name);
        param.addProperty("phone", phone);
        param.addProperty("score", score);
        // The type is always sent as the string "5"; this method has no parameter that changes it.
        param.addProperty("type", "5");
        param.addProperty("age", age);
        param.addProperty("className", className);
        // The network call runs on the io scheduler, and results are observed on the main thread
        // so callbacks can touch UI.
        ApiManager.getInstance().api().putTrySchulte(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TrailSchulteBean>() {
                    @Override
                    public void onNext(TrailSchulteBean bean) {
                        // Calling super first lets BaseSubscriber do its own handling before the
                        // caller's callback runs.
                        super.onNext(bean);
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The Throwable is not forwarded, so callers learn only that the request
                        // failed, not why.
                        callBack.onError();
                    }
                });
    }

    /**
     * 添加阅读体验数据
     *
     * @param cat
     * @param schoolCode
     * @param className
     * @param grade
     * @param age
     * @param phone
     * @param name
     * @param speed
     * @param score
     * @param callBack
     */
    public void putReadBook(String cat, String schoolCode, String className, String grade, String age, String phone, String name, String speed, String score, final BaseModelCallBack<BaseResultBean> callBack) {
        JsonObject param = new JsonObject();
        // The cat value is passed through unchanged; its allowed values are set by the caller and
        // server.
        param.addProperty("cat", cat);
        param.addProperty("schoolCode", schoolCode);
        param.addProperty("phone", phone);
        param.addProperty("name", name);
        param.addProperty("score", score);
        param.addProperty("speed", speed);
        param.addProperty("age", age);
        param.addProperty("grade", grade);
        param.addProperty("className", className);
        // Uses the same threading and callback pattern as putShuert, but the result is parsed as a
        // BaseResultBean.
        ApiManager.getInstance().api().putTryReadBook(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean bean) {
                        super.onNext(bean);
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        callBack.onError();
                    }
                });
    }

}
