/*
 * Sends homework requests for the signed-in student through the shared Retrofit API and passes
 * each outcome to a BaseModelCallBack on the main thread. Every method builds a JSON body that
 * carries the current user, runs the call on the IO scheduler, and maps onError to
 * callBack.onError and onNext to callBack.onSuccess. updateSchool also checks the server's success
 * flag and code. On success it copies the returned school into the cached user and writes that
 * user back to shared preferences before it reports success.
 */
package com.lantenix.homework.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantenix.homework.bean.HomeworkBean;
import com.lantenix.homework.bean.HomeworkHistoryBean;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.bean.UpdateSchoolBean;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TrainUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeworkModel {

    /**
     * 获取作业
     */
    public void getHomework(final BaseModelCallBack<HomeworkBean> callBack) {
        JsonObject params = new JsonObject();
        params.addProperty("studentId", TrainUtils.getUserId());
        // The order of observeOn and subscribeOn does not matter here: subscribeOn sets where the
        // request starts, and observeOn sets where results arrive.
        ApiManager.getInstance().api().getHomeworkInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<HomeworkBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(HomeworkBean homeworkBean) {
                        super.onNext(homeworkBean);
                        callBack.onSuccess(homeworkBean);
                    }
                });
    }

    /**
     * 完成作业操作
     *
     * @param homeworkId 作业ID
     * @param score      作业分数
     */
    public void doneHomework(String homeworkId, String score, final BaseModelCallBack<BaseResultBean> callBack) {
        JsonObject params = new JsonObject();
        params.addProperty("studentId", TrainUtils.getUserId());
        params.addProperty("homeworkId", homeworkId);
        // The score is passed as a string exactly as given, and no range check happens here.
        params.addProperty("score", score);
        ApiManager.getInstance().api().doneHomework(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        callBack.onSuccess(baseResultBean);
                    }
                });
    }

    /**
     *      获取作业记录
     */
    public void getHomeworkHistory(final BaseModelCallBack<HomeworkHistoryBean> callBack){
        JsonObject params = new JsonObject();
        params.addProperty("studentId", TrainUtils.getUserId());
        ApiManager.getInstance().api().getHomeworkHis(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HomeworkHistoryBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(HomeworkHistoryBean homeworkHistoryBean) {
                        super.onNext(homeworkHistoryBean);
                        callBack.onSuccess(homeworkHistoryBean);
                    }
                });
    }

    /**
     * 学生使用学校号
     *
     * @param schoolCode 学校号
     */
    public void updateSchool(String schoolCode, final BaseModelCallBack<UpdateSchoolBean> callBack) {
        LoginBean.DataBean user=TrainUtils.getUser();
        // With no cached user, both values stay empty and the request is still sent.
        String userName="";
        String padToken="";
        if(user!=null){
            userName=user.getUserName();
            padToken=user.getPadToken();
        }
        JsonObject params=new JsonObject();
        params.addProperty("schoolCode",schoolCode);
        params.addProperty("userName",userName);
        // The token goes to updateSchool as a separate argument rather than inside the JSON body.
        ApiManager.getInstance().api().updateSchool(padToken,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpdateSchoolBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(UpdateSchoolBean updateSchoolBean) {
                        super.onNext(updateSchoolBean);
                        // Success needs the success field to parse as true, ignoring case, and the
                        // code to equal "0". Any other reply goes to onError even though the
                        // request itself completed.
                        if(Boolean.parseBoolean(updateSchoolBean.getSuccess())&&updateSchoolBean.getCode().equals("0")) {
                            LoginBean.DataBean user = TrainUtils.getUser();
                            // The school fields are overwritten only when the cached user and both
                            // returned values are non-null; otherwise the user is saved unchanged.
                            if(user!=null&&updateSchoolBean.data!=null&&updateSchoolBean.data.schoolName!=null&&
                                    updateSchoolBean.data.schoolCode!=null) {
                                user.schoolCode = updateSchoolBean.data.schoolCode;
                                user.schoolName = updateSchoolBean.data.schoolName;
                            }
                            // The user is serialized to JSON under the key "user" even when the
                            // school fields were not updated.
                            SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(user));
                            callBack.onSuccess(updateSchoolBean);
                        }else{
                            callBack.onError();
                        }
                    }
                });
    }
}
