/*
 * Wraps the user-account and profile endpoints of ApiManager's API behind callback methods. Each
 * public method builds a JsonObject body from its arguments and, for most profile calls, the user
 * returned by TrainUtils.getUser, then issues one request. The request runs on the RxJava io
 * scheduler, and its result comes back on the Android main thread through a BaseModelCallBack.
 * Password fields are always sent as MD5Utils.stringToMD5 of the given text. The profile and
 * school updates save a user to SaveValueToShared under "user" before calling onSuccess, but only
 * when the reply's success parses as true and its code equals "0".
 */
package com.lantenix.uc.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.FeedBackBean;
import com.lantenix.uc.bean.IsLoginBean;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.bean.OpenLevelBean;
import com.lantenix.uc.bean.UpdateBean;
import com.lantenix.uc.bean.UpdateSchoolBean;
import com.lantenix.uc.bean.VerifyCodeBean;
import com.lantenix.utils.MD5Utils;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TrainUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields, so instances are interchangeable. Each call starts its own request, and the
 * Subscription from subscribe is neither kept nor returned, so callers cannot cancel a request
 * through this class.
 */
public class UserCenterModel {


    /**
     * Requests a verification code for a phone number. The parsed VerifyCodeBean goes to onSuccess
     * whatever its own status says, so the caller must check it.
     */
    public void getVerifyCode(final String phone, final int type, final BaseModelCallBack<VerifyCodeBean> callBack){
        Map<String,String> params=new HashMap<>();
        params.put("phone",phone);
        params.put("type",type+"");
        // addProperty with an int writes a JSON number, so a type of 2 is sent as 2 rather than
        // "2".
        JsonObject object=new JsonObject();

        object.addProperty("phone",phone);
        object.addProperty("type",type);
        // subscribeOn(Schedulers.io()) keeps the network work off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on it, so callBack
        // can update views directly.
        ApiManager.getInstance().api().getVerifyCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VerifyCodeBean>()
        {
            @Override
            public void onNext(VerifyCodeBean result) {
                // super.onNext runs first, so BaseSubscriber's handling completes before the
                // caller's callback.
                super.onNext(result);
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // BaseModelCallBack.onError takes no argument, so the Throwable goes no further
                // than BaseSubscriber, and callers cannot tell one kind of failure from another.
                callBack.onError();
            }
        });
    }

    /**
     * Registers an account from a user name, password, activation code and verification code. The
     * password field carries the hash and never the raw text. The LoginBean reaches onSuccess
     * without any check of its success or code.
     */
    public void register(String userName, String password, String activationCode, String code,
                         final BaseModelCallBack<LoginBean> callBack){
        JsonObject object=new JsonObject();

        object.addProperty("userName",userName);
        object.addProperty("password",MD5Utils.stringToMD5(password));
        object.addProperty("activationCode",activationCode);
        object.addProperty("code",code);
        ApiManager.getInstance().api().register(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>()
                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        callBack.onSuccess(loginBean);
                    }
                });
    }

    /**
     * Submits a feedback entry. versionno and platform are the fixed strings "1.0" and "3", so
     * every entry carries them whatever the running build is.
     */
    public void addFeedBack(String phone, int feedbackType, String content, final BaseModelCallBack<FeedBackBean> callBack) {
        JsonObject object=new JsonObject();

        object.addProperty("phone",phone);
        object.addProperty("feedbackType",feedbackType);
        object.addProperty("versionno","1.0");
        object.addProperty("platform","3");
        object.addProperty("content",content);
        ApiManager.getInstance().api().addFeedBack(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FeedBackBean>()
                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(FeedBackBean feedBackBean) {
                        super.onNext(feedBackBean);
                        callBack.onSuccess(feedBackBean);
                    }
                });
    }

    /**
     * Logs in with the user name and the hashed password. It hands the LoginBean to the caller
     * without saving anything, so storing the session is up to the callback.
     */
    public void login(String userName, String password,final BaseModelCallBack<LoginBean> callBack){
        JsonObject object=new JsonObject();

        object.addProperty("userName",userName);
        object.addProperty("password",MD5Utils.stringToMD5(password));
        ApiManager.getInstance().api().login(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>()
                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        callBack.onSuccess(loginBean);
                    }
                });
    }


    /**
     * Activates an account. The body matches register's without the verification code, and it uses
     * the same password hashing. The LoginBean result is passed on unchecked.
     */
    public void active(String activationCode, String userName, String password,
                       final BaseModelCallBack<LoginBean> callBack){
        JsonObject object=new JsonObject();

        object.addProperty("userName",userName);
        object.addProperty("password",MD5Utils.stringToMD5(password));
        object.addProperty("activationCode",activationCode);
        ApiManager.getInstance().api().active(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>()
                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        callBack.onSuccess(loginBean);
                    }
                });
    }

    /**
     * Asks the server whether the stored user's session is still valid. The request is sent even
     * when no user is stored.
     */
    public void isLogin(final BaseModelCallBack<IsLoginBean> callBack) {
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName="";
        // A null user and a user whose name is null or "" both leave userName as "", because
        // TextUtils.isEmpty treats null and "" alike.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getUserName())) {
                userName = user.getUserName();
            }
        }
        JsonObject object=new JsonObject();
        object.addProperty("userName",userName);
        ApiManager.getInstance().api().isLogin(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IsLoginBean>()
                {
                    @Override
                    public void onNext(IsLoginBean isLoginBean) {
                        super.onNext(isLoginBean);
                        callBack.onSuccess(isLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }

    /**
     * Checks a phone verification code through the checkPhoneCode endpoint. Only the two given
     * values form the body, and the result goes to onSuccess unfiltered.
     */
    public void checkVerifyCode(String phone, String code,final BaseModelCallBack<BaseResultBean> callBack){
        JsonObject object=new JsonObject();
        object.addProperty("phone",phone);
        object.addProperty("code",code);
        ApiManager.getInstance().api().checkPhoneCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        callBack.onSuccess(baseResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }

    /**
     * Resets a password from a user name, a verification code and the new password, which is
     * hashed before sending. Unlike updatePwd, it does not read the stored user.
     */
    public void resetPwd(String userName, String newPassword, String code, final BaseModelCallBack<BaseResultBean> callBack) {
        Map<String,String> params=new HashMap<>();
        params.put("appid","");
        params.put("token","");
        params.put("organizeCode","");
        JsonObject object=new JsonObject();
        object.addProperty("userName",userName);
        object.addProperty("newPassword",MD5Utils.stringToMD5(newPassword));
        object.addProperty("code",code);
        ApiManager.getInstance().api().resetPwd(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        callBack.onSuccess(baseResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }

    /**
     * Changes the stored user's password. Old and new passwords go through the same hash, so both
     * reach the server in the same form.
     */
    public void updatePwd(String newPassword, String oldPassword, final BaseModelCallBack<BaseResultBean> callBack){
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName="";
        // Unlike isLogin, this has no empty check. A stored user with a null name leaves userName
        // null, and Gson's addProperty then writes a JSON null.
        if(user!=null){
            userName=user.getUserName();
        }
        JsonObject object=new JsonObject();
        object.addProperty("userName",userName);
        object.addProperty("newPassword",MD5Utils.stringToMD5(newPassword));
        object.addProperty("oldPassword",MD5Utils.stringToMD5(oldPassword));
        ApiManager.getInstance().api().updatePwd(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        callBack.onSuccess(baseResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }


    /**
     * Updates grade, sex, birthday and name in one request. Once the server accepts, it copies all
     * four into the stored user. sex must not be null, because a switch on a null String throws
     * NullPointerException before any request is made.
     */
    public void updateUserInfo(final String gradeName, final String sex, final String birthday, final String name, final BaseModelCallBack<BaseResultBean> callBack) {
        int sexCode=0;
        // There is no default branch, so any other string keeps the initial 0, the same code as
        // "保密". For example, "女" gives 2 and "unknown" gives 0.
        switch (sex){
            case "男":sexCode=1;break;
            case "女":sexCode=2;break;
            case "保密":sexCode=0;break;
        }
        // With no stored user, both userName and padToken become "" and the request still goes
        // out. padToken is passed to the api call separately from the JSON body.
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName=user!=null?user.getUserName():"";
        String padToken=user!=null?user.getPadToken():"";
        JsonObject object=new JsonObject();
        // TrainUtils.getGradeId converts the grade name here and again in onNext. Both calls must
        // return the same id for the request and the saved user to agree.
        object.addProperty("gradeId", TrainUtils.getGradeId(gradeName));
        object.addProperty("sex",sexCode);
        object.addProperty("birthday",birthday);
        object.addProperty("name",name);
        object.addProperty("userName",userName);
        // sexCode is reassigned in the switch, so it is not effectively final. The anonymous
        // subscriber can only capture this final copy.
        final int finalSex = sexCode;
        ApiManager.getInstance().api().updateUserInfo(padToken,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        // Boolean.parseBoolean returns true only for "true" in any letter case,
                        // and false for null. So success "true" with code "0" takes this branch,
                        // while success "1" or code "2" ends in onError.
                        if(Boolean.parseBoolean(baseResultBean.getSuccess())&&baseResultBean.getCode().equals("0")){
                            // The user is read again at response time rather than captured. The
                            // changes therefore land on whatever user is stored when the reply
                            // arrives.
                            LoginBean.DataBean user1 = TrainUtils.getUser();
                            if(user1!=null) {
                                // Grade and gender are stored as strings. A grade id of 3 becomes
                                // "3", and sex "男" becomes "1".
                                user1.setGradeId(TrainUtils.getGradeId(gradeName) + "");
                                user1.setGender(finalSex+"");
                                user1.setBirthday(birthday);
                                user1.setName(name);
                            }
                            // A new Gson serializes the user, which is saved under "user" before
                            // onSuccess runs. The saved copy is therefore already updated when the
                            // caller's code runs.
                            SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(user1));
                            callBack.onSuccess(baseResultBean);
                        }else{
                            // A reply that arrives but is not accepted is reported through the
                            // same argument-less onError as a transport failure.
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });

    }


    /**
     * Changes only the grade. On acceptance it sets only the stored gradeId, and every other
     * stored field is written back as it was read.
     */
    public void updateUserGradeInfo(final String gradeName,final BaseModelCallBack<BaseResultBean> callBack) {
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName=user!=null?user.getUserName():"";
        String padToken=user!=null?user.getPadToken():"";
        JsonObject object=new JsonObject();
        object.addProperty("gradeId", TrainUtils.getGradeId(gradeName));
        object.addProperty("userName",userName);
        ApiManager.getInstance().api().updateUserInfo(padToken,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        if(Boolean.parseBoolean(baseResultBean.getSuccess())&&baseResultBean.getCode().equals("0")){
                            LoginBean.DataBean user1 = TrainUtils.getUser();
                            if(user1!=null) {
                                user1.setGradeId(TrainUtils.getGradeId(gradeName) + "");
                            }
                            SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(user1));
                            callBack.onSuccess(baseResultBean);
                        }else{
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }

    /**
     * Changes only the sex, with the same mapping as updateUserInfo. A null sex throws from the
     * switch before any request is sent, and unknown strings become 0.
     */
    public void updateUserSexInfo(String sex,final BaseModelCallBack<BaseResultBean> callBack){
        int sexCode=0;
        switch (sex){
            case "男":sexCode=1;break;
            case "女":sexCode=2;break;
            case "保密":sexCode=0;break;
        }
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName=user!=null?user.getUserName():"";
        String padToken=user!=null?user.getPadToken():"";
        JsonObject object=new JsonObject();
        object.addProperty("sex",sexCode);
        object.addProperty("userName",userName);
        // Captured for onNext, which stores the code as a string, for example "2" for "女".
        final int finalSex = sexCode;
        ApiManager.getInstance().api().updateUserInfo(padToken,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        if(Boolean.parseBoolean(baseResultBean.getSuccess())&&baseResultBean.getCode().equals("0")){
                            LoginBean.DataBean user1 = TrainUtils.getUser();
                            if(user1!=null) {
                                user1.setGender(finalSex+"");
                            }
                            SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(user1));
                            callBack.onSuccess(baseResultBean);
                        }else{
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }

    /**
     * Changes only the birthday. The string is sent and stored exactly as passed, so any format
     * rules are the caller's responsibility.
     */
    public void updateUserBirthdayInfo(final String birthday, final BaseModelCallBack<BaseResultBean> callBack) {
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName=user!=null?user.getUserName():"";
        String padToken=user!=null?user.getPadToken():"";
        JsonObject object=new JsonObject();
        object.addProperty("birthday",birthday);
        object.addProperty("userName",userName);
        ApiManager.getInstance().api().updateUserInfo(padToken,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        if(Boolean.parseBoolean(baseResultBean.getSuccess())&&baseResultBean.getCode().equals("0")){
                            LoginBean.DataBean user1 = TrainUtils.getUser();
                            if(user1!=null) {
                                user1.setBirthday(birthday);
                            }
                            SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(user1));
                            callBack.onSuccess(baseResultBean);
                        }else{
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });

    }

    /**
     * Changes the "name" field, which is separate from userName. userName only identifies the
     * account in the body and is never modified here.
     */
    public void updateUserNameInfo(final String name, final BaseModelCallBack<BaseResultBean> callBack){
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName=user!=null?user.getUserName():"";
        String padToken=user!=null?user.getPadToken():"";
        JsonObject object=new JsonObject();
        object.addProperty("name",name);
        object.addProperty("userName",userName);
        ApiManager.getInstance().api().updateUserInfo(padToken,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        // Same acceptance rule as the other profile updates: success must parse as
                        // true and code must equal "0".
                        if(Boolean.parseBoolean(baseResultBean.getSuccess())&&baseResultBean.getCode().equals("0")){
                            LoginBean.DataBean user1 = TrainUtils.getUser();
                            if(user1!=null) {
                                user1.setName(name);
                            }
                            SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(user1));
                            callBack.onSuccess(baseResultBean);
                        }else{
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }

    /**
     * Asks the server whether an app update exists. The version is fixed in code and its dots are
     * removed, so "2.9.5" is sent as "295". deviceType and appType are fixed numbers.
     */
    public void checkUpdate(final BaseModelCallBack<UpdateBean> callBack ){
        String versionNo = "2.9.5".replace(".", "");
        JsonObject object=new JsonObject();
        object.addProperty("appVersion",versionNo);
        object.addProperty("deviceType",2);
        object.addProperty("appType",1);

        ApiManager.getInstance().api().checkUpdate(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpdateBean>()
                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        super.onNext(updateBean);
                        callBack.onSuccess(updateBean);
                    }
                });
    }

    /**
     * Fetches the open levels for the student id returned by TrainUtils.getUserId, through the
     * getTestLevel endpoint. The result is passed on without checking.
     */
    public void getOpenLevel(final BaseModelCallBack<OpenLevelBean> callBack) {
        JsonObject object=new JsonObject();
        object.addProperty("studentId", TrainUtils.getUserId());
        ApiManager.getInstance().api().getTestLevel(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OpenLevelBean>()
                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(OpenLevelBean openLevelBean) {
                        super.onNext(openLevelBean);
                      callBack.onSuccess(openLevelBean);
                    }
                });
    }

    /**
     * Changes the user's school by code. The code and name saved locally come from the server's
     * reply, not from the argument.
     */
    public void updateSchool(String schoolCode, final BaseModelCallBack<UpdateSchoolBean> callBack) {
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName=user!=null?user.getUserName():"";
        String padToken=user!=null?user.getPadToken():"";
        JsonObject object=new JsonObject();
        object.addProperty("schoolCode",schoolCode);
        object.addProperty("userName",userName);
        ApiManager.getInstance().api().updateSchool(padToken,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpdateSchoolBean>()
                {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(UpdateSchoolBean updateSchoolBean) {
                        super.onNext(updateSchoolBean);
                        // The acceptance test matches the profile updates, applied here to
                        // UpdateSchoolBean's own success and code.
                        if(Boolean.parseBoolean(updateSchoolBean.getSuccess())&&updateSchoolBean.getCode().equals("0")){
                            LoginBean.DataBean user1 = TrainUtils.getUser();
                            if(user1!=null) {
                                // data and both of its fields must be non-null before anything is
                                // copied. A reply carrying only schoolName leaves the stored
                                // school unchanged, yet the user is still saved and onSuccess
                                // still fires.
                                if (updateSchoolBean.data != null) {
                                    if (updateSchoolBean.data.schoolName != null
                                            && updateSchoolBean.data.schoolCode != null) {
                                        user1.schoolCode = updateSchoolBean.data.schoolCode;
                                        user1.schoolName = updateSchoolBean.data.schoolName;
                                    }
                                }
                            }
                            SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(user1));
                            callBack.onSuccess(updateSchoolBean);
                        }else{
                            callBack.onError();
                        }
                    }
                });
    }

    /**
     * Validates a school code without reading or changing the stored user. The result goes
     * straight to onSuccess, so the caller must read its success and code.
     */
    public void checkSchoolCode(String schoolCode, final BaseModelCallBack<BaseResultBean> callBack){
        JsonObject object=new JsonObject();
        object.addProperty("schoolCode",schoolCode);
        ApiManager.getInstance().api().checkSchoolCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>()
                {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        callBack.onSuccess(baseResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }
                });
    }

    /**
     * Updates the profile photo. This endpoint replies with a LoginBean, and on acceptance the
     * reply's data replaces the stored user whole instead of being merged field by field.
     */
    public void updateUserImageInfo(String photo, final BaseModelCallBack<LoginBean> callBack) {
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName=user!=null?user.getUserName():"";
        String padToken=user!=null?user.getPadToken():"";
        JsonObject object=new JsonObject();
        object.addProperty("photo",photo);
        object.addProperty("userName",userName);
        ApiManager.getInstance().api().updateUserImageInfo(padToken,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // Uses the same acceptance rule as the other updates: success must parse
                        // as true and code must equal "0".
                        if(Boolean.parseBoolean(loginBean.getSuccess())&&loginBean.getCode().equals("0")){
                            LoginBean.DataBean user1 = TrainUtils.getUser();
                            // Saving needs both returned data and an existing stored user. If
                            // either is missing, nothing is written, but onSuccess is still called
                            // because the acceptance test passed.
                            if(loginBean!=null&&loginBean.getData()!=null){
                                if(user1!=null){
                                    LoginBean.DataBean data = loginBean.getData();
                                    // The saved user is exactly the server's data object. Any
                                    // field the reply leaves out is absent from the saved copy,
                                    // even if the previously stored user had it.
                                    SaveValueToShared.getInstance().saveToSP("user",new Gson().toJson(data));
                                }
                            }
                            callBack.onSuccess(loginBean);
                        }else{
                            callBack.onError();
                        }

                    }
                });
    }

}
