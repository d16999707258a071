/*
 * Fetches a student's quick-read test data from the API and reports it through a
 * BaseModelCallBack. The request runs on the IO scheduler and results arrive on the Android main
 * thread, so callbacks may touch views.
 */
package com.lantenix.testing.model;

import com.google.gson.JsonObject;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.testing.bean.QuickReadTestBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuickReadTestModel {

    public void getTestBookStudentId(String studentId, final BaseModelCallBack<QuickReadTestBean.DataBean> callBack) {
        JsonObject data = new JsonObject();
        // The request body is a JSON object holding only the studentId property.
        data.addProperty("studentId", studentId);

        ApiManager.getInstance().api().getTestBookStudentId(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QuickReadTestBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callBack != null) {
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onNext(QuickReadTestBean quickReadTestBean) {
                        super.onNext(quickReadTestBean);
                        // A response counts as success only when its success field is the string
                        // "true". Any other value goes to onError, the same as a transport
                        // failure.
                        if (quickReadTestBean.getSuccess().equals("true")) {
                            callBack.onSuccess(quickReadTestBean.getData());
                        } else {
                            callBack.onError();
                        }
                    }
                });
    }
}
