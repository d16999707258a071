/*
 * Builds JSON request bodies that carry the current user's id and sends them through the shared
 * API client. Each request runs on the IO scheduler and is observed on the Android main thread.
 * getLearnInfo fetches the online learning record, and putLearnInfo reports course progress with
 * up to four optional flags. Both subscribers call the BaseSubscriber version first, then forward
 * the response to the callback's onSuccess, or report failure through onError, which takes no
 * argument.
 */
package com.lantenix.learn.Model;

import com.google.gson.JsonObject;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.OnlineLearnModel;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.utils.TrainUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearnModel {

    public void getLearnInfo(final BaseModelCallBack<BaseResponse<OnlineLearnModel>> baseModelCallBack) {
        // The fetch body holds only studentId, so the server picks the record by user alone.
        JsonObject object = new JsonObject();
        object.addProperty("studentId", TrainUtils.getUserId());
        ApiManager.getInstance().api()
                .getOnlineLearnInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<OnlineLearnModel>>() {
                    @Override
                    public void onNext(BaseResponse<OnlineLearnModel> d) {
                        super.onNext(d);
                        baseModelCallBack.onSuccess(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The Throwable is not passed on, so callers only learn that the call
                        // failed, not why.
                        baseModelCallBack.onError();
                    }
                });
    }

    /**
     * Every flag must be non-null, because equals is called on each one. Any value other than "2"
     * is sent as given.
     */
    public void putLearnInfo(String courseNo,
                             String studyStatus,
                             String viewpointMovemenFlag,
                             String apparentExpansionFlag,
                             String schulteGridFlag,
                             String padbookFlag,
                             final BaseModelCallBack<BaseResponse> baseModelCallBack) {

        JsonObject object = new JsonObject();

        // studentId is added on every put, so callers never pass the user id themselves.
        object.addProperty("studentId", TrainUtils.getUserId());
        object.addProperty("courseNo", courseNo);
        object.addProperty("studyStatus", studyStatus);

        // a flag value of "2" leaves that flag out of the request
        //视点移动游戏
        if (!viewpointMovemenFlag.equals("2")) {
            // Example: with viewpointMovemenFlag "1" and schulteGridFlag "2", the body gets
            // viewpointMovemenFlag "1" and has no schulteGridFlag key at all.
            object.addProperty("viewpointMovemenFlag", viewpointMovemenFlag);
        }
        //表观扩视游戏
        if (!apparentExpansionFlag.equals("2")) {
            object.addProperty("apparentExpansionFlag", apparentExpansionFlag);
        }
        //舒尔特方格
        if (!schulteGridFlag.equals("2")) {
            object.addProperty("schulteGridFlag", schulteGridFlag);
        }
        //实操训练完成情况
        if (!padbookFlag.equals("2")) {
            object.addProperty("padbookFlag", padbookFlag);
        }

        // subscribeOn still moves the request onto the IO scheduler even though it comes after
        // observeOn, and results are still delivered on the main thread.
        ApiManager.getInstance().api()
                .putOnlineLearnInfo(object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse d) {
                        super.onNext(d);
                        baseModelCallBack.onSuccess(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        baseModelCallBack.onError();
                    }
                });

    }

}
