/*
 * Runs account operations such as verification codes, registration, login and activation, password
 * and profile changes, feedback, school code checks and update or level queries. Each one calls
 * UserCenterModel and relays its asynchronous reply to a view. Each constructor stores one view
 * type and leaves the other eight fields null. Most methods call their view with no null check, so
 * the presenter must be built with the view that method reports to, while getVerifyCode and
 * checkSchoolCode check and may serve either of two views. A successful register, login or active
 * stores an isLogin flag and the returned user data as JSON in shared preferences, and
 * isLogin(true) reads that flag back.
 */
package com.lantenix.uc.presenter;

import com.google.gson.Gson;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.FeedBackBean;
import com.lantenix.uc.bean.IsLoginBean;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.bean.OpenLevelBean;
import com.lantenix.uc.bean.UpdateBean;
import com.lantenix.uc.bean.UpdateSchoolBean;
import com.lantenix.uc.bean.VerifyCodeBean;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.model.UserCenterModel;
import com.lantenix.utils.SaveValueToShared;

/**
 * 个人中心
 */

public class UserCenterPresenter implements UserCenterContract.Presenter {

    /**
     * One model per presenter; every request goes through it and answers through a
     * BaseModelCallBack whose onSuccess or onError runs later.
     */
    private UserCenterModel userCenterModel = new UserCenterModel();

    /**
     * Only the view handed to the constructor is ever non-null; no method here assigns these
     * fields afterwards.
     */
    private UserCenterContract.RegisterView registerView;
    private UserCenterContract.LoginView loginView;
    private UserCenterContract.ModifyPwdView modifyPwdView;
    private UserCenterContract.OpinionView opinionView;
    private UserCenterContract.UserInfoView userInfoView;
    private UserCenterContract.UserInfoView2 userInfoView2;
    private UserCenterContract.UpdateView updateView;
    private UserCenterContract.IsLoginView isLoginView;
    private UserCenterContract.OpenLevelView openLevelView;

    /**
     * The overload is chosen by the static type of the argument, so an object implementing several
     * of these view interfaces has to be cast to pick one.
     */
    public UserCenterPresenter(UserCenterContract.RegisterView registerView) {
        this.registerView = registerView;
    }

    public UserCenterPresenter(UserCenterContract.LoginView loginView) {
        this.loginView = loginView;
    }

    public UserCenterPresenter(UserCenterContract.ModifyPwdView modifyPwdView) {
        this.modifyPwdView = modifyPwdView;
    }

    public UserCenterPresenter(UserCenterContract.OpinionView opinionView) {
        this.opinionView = opinionView;
    }

    public UserCenterPresenter(UserCenterContract.UserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    public UserCenterPresenter(UserCenterContract.UserInfoView2 userInfoView2) {
        this.userInfoView2 = userInfoView2;
    }

    public UserCenterPresenter(UserCenterContract.UpdateView updateView) {
        this.updateView = updateView;
    }

    public UserCenterPresenter(UserCenterContract.IsLoginView isLoginView) {
        this.isLoginView = isLoginView;
    }

    public UserCenterPresenter(UserCenterContract.OpenLevelView openLevelView) {
        this.openLevelView = openLevelView;
    }

    @Override
    public void getVerifyCode(String phone, int type) {
        userCenterModel.getVerifyCode(phone, type, new BaseModelCallBack<VerifyCodeBean>() {
            @Override
            public void onSuccess(VerifyCodeBean jsonResult) {
                // Because && stops at the first false, data is only read when success parses as
                // true, the code is "0" and data is present. For example, success "true", code "0"
                // with null data counts as a failure, and code stays empty.
                boolean isSuccess = Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0") && jsonResult.getData() != null;
                String code = "";
                if (isSuccess)
                    code = jsonResult.getData().getCode();
                // This request serves both registration and password reset. A presenter holds at
                // most one of these views, so at most one branch fires, and none fires if it was
                // built for another screen.
                if (registerView != null)
                    registerView.onGetVerifyCode(isSuccess, code, jsonResult.getMsg());
                if (modifyPwdView != null)
                    modifyPwdView.onGetVerifyCode(isSuccess, code, jsonResult.getMsg());
            }

            @Override
            public void onError() {
                // A request error gives no code and no message, only empty strings.
                if (registerView != null)
                    registerView.onGetVerifyCode(false, "", "");
                if (modifyPwdView != null)
                    modifyPwdView.onGetVerifyCode(false, "", "");
            }
        });
    }

    /**
     * 注册接口
     */
    @Override
    public void register(String phone, String pwd, String activationCode, String verifyCode) {
        userCenterModel.register(phone, pwd, activationCode, verifyCode, new BaseModelCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean jsonResult) {
                // On success the session is written before the view is notified: the isLogin flag,
                // then the returned data serialised with Gson under "user".
                if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0")) {
                    SaveValueToShared.getInstance().saveToSP("isLogin", true);
                    String userJson = new Gson().toJson(jsonResult.getData());
                    SaveValueToShared.getInstance().saveToSP("user", userJson);
                }
                // The test is repeated here so a failed reply still reaches the view together with
                // the server message.
                registerView.onRegister(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                registerView.onRegister(false, "");
            }
        });
    }

    /**
     * 登录接口
     */
    @Override
    public void login(String phone, String pwd) {
        userCenterModel.login(phone, pwd, new BaseModelCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean jsonResult) {
                // Unlike register, login accepts a reply when success parses as true and data is
                // non-null, without looking at the code. For example, success "true" with code "5"
                // and data present still counts as a login.
                if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getData() != null) {
                    // Here the view is notified first, and the isLogin flag and user JSON are
                    // written after it returns.
                    loginView.onLogin(true, jsonResult.getMsg());
                    //登陆成功的时候保存到本地
                    SaveValueToShared.getInstance().saveToSP("isLogin", true);
                    String userJson = new Gson().toJson(jsonResult.getData());
                    SaveValueToShared.getInstance().saveToSP("user", userJson);
                } else
                    loginView.onLogin(false, jsonResult.getMsg());

            }

            @Override
            public void onError() {
                loginView.onLogin(false, "");
            }
        });


    }

    /**
     * 授权激活码
     *
     * @param userName  登录接口返回的账号
     * @param password  登录接口返回的密码
     * @param activationCode 授权码
     */
    @Override
    public void active(String userName, String password, String activationCode) {
        // The model takes the activation code first, so the arguments are reordered from this
        // method's signature. The result goes to loginView.onLogin, so this needs the LoginView
        // constructor.
        userCenterModel.active(activationCode, userName, password, new BaseModelCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean jsonResult) {
                // Same acceptance test (success plus non-null data, code ignored) and the same
                // stored values as login.
                if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getData() != null) {
                    loginView.onLogin(true, jsonResult.getMsg());
                    //登陆成功的时候保存到本地
                    SaveValueToShared.getInstance().saveToSP("isLogin", true);
                    String userJson = new Gson().toJson(jsonResult.getData());
                    SaveValueToShared.getInstance().saveToSP("user", userJson);
                } else
                    loginView.onLogin(false, jsonResult.getMsg());
            }

            @Override
            public void onError() {
                loginView.onLogin(false, "");
            }
        });
    }

    @Override
    public void checkVerifyCode(String phone, String verifyCode) {
        userCenterModel.checkVerifyCode(phone, verifyCode, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                // Reported to modifyPwdView without a null check, so this needs the ModifyPwdView
                // constructor; success requires success "true" and code "0".
                modifyPwdView.onCheckCode(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                modifyPwdView.onCheckCode(false, "");
            }
        });
    }

    @Override
    public void addFeedBack(String phone, int feedbackType, String content) {
        userCenterModel.addFeedBack(phone, feedbackType, content, new BaseModelCallBack<FeedBackBean>() {
            @Override
            public void onSuccess(FeedBackBean jsonResult) {
                // Reported to opinionView only, so the presenter must have been built for the
                // feedback screen.
                opinionView.onAddFeedBack(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                opinionView.onAddFeedBack(false, "");
            }
        });
    }

    @Override
    public void isLogin(final boolean isNative) {
        // With isNative the answer comes at once from the stored flag, which is false if nothing
        // was ever saved. Otherwise the server is asked, and the answer arrives later through the
        // callback, with false on a request error or any reply other than success "true" and code
        // "0".
        if (isNative) {
            boolean tempIsLogin = SaveValueToShared.getInstance().getBooleanFromSP("isLogin", false);
            isLoginView.onCheckLogin(tempIsLogin);
        } else {
            userCenterModel.isLogin(new BaseModelCallBack<IsLoginBean>() {
                @Override
                public void onSuccess(IsLoginBean jsonResult) {
                    isLoginView.onCheckLogin(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"));
                }

                @Override
                public void onError() {
                    isLoginView.onCheckLogin(false);
                }
            });
        }
    }

    @Override
    public void resetPwd(String phone, String password, String verifyCode) {
        userCenterModel.resetPwd(phone, password, verifyCode, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                // Shares modifyPwdView with checkVerifyCode and the verify-code request, so one
                // presenter can drive the whole reset flow.
                modifyPwdView.onResetPwd(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                modifyPwdView.onResetPwd(false, "");
            }
        });
    }

    /**
     * This method and the single-field updates below report to userInfoView2, while updateUserInfo
     * reports to userInfoView, so each needs its matching constructor.
     */
    @Override
    public void updatePwd(String newPwd, String oldPwd) {
        userCenterModel.updatePwd(newPwd, oldPwd, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                userInfoView2.onUpdatePwd(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView2.onUpdatePwd(false, "");
            }
        });
    }

    @Override
    public void updateUserInfo(String gradeName, String sex, String birthday, String name) {
        // All four profile fields go in one request. Nothing is written to shared preferences
        // here, so a stored "user" JSON keeps its old values.
        userCenterModel.updateUserInfo(gradeName, sex, birthday, name, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                userInfoView.onUpdateUserInfo(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView.onUpdateUserInfo(false, "");
            }
        });
    }

    @Override
    public void updateUserGradeInfo(String grade) {
        userCenterModel.updateUserGradeInfo(grade, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                userInfoView2.onUpdateUserGradeInfo(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView2.onUpdateUserGradeInfo(false, "");
            }
        });
    }

    @Override
    public void updateUserSexInfo(String sex) {
        userCenterModel.updateUserSexInfo(sex, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                userInfoView2.onUpdateUserSexInfo(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView2.onUpdateUserSexInfo(false, "");
            }
        });
    }

    @Override
    public void updateUserBirthdayInfo(String birthday) {
        userCenterModel.updateUserBirthdayInfo(birthday, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                userInfoView2.onUpdateUserBirthdayInfo(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView2.onUpdateUserBirthdayInfo(false, "");
            }
        });
    }

    @Override
    public void updateUserNameInfo(String name) {
        userCenterModel.updateUserNameInfo(name, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                userInfoView2.onUpdateUserNameInfo(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView2.onUpdateUserNameInfo(false, "");
            }
        });
    }

    @Override
    public void updateUserImageInfo(String image) {
        // The reply is parsed as a LoginBean, but only its success flag, code and message are
        // used; the returned user data is not stored.
        userCenterModel.updateUserImageInfo(image, new BaseModelCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean jsonResult) {
                userInfoView2.onUpdateUserImageInfo(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView2.onUpdateUserImageInfo(false, "");
            }
        });
    }

    /**
     * 修改学校码
     */
    @Override
    public void updateSchoolCode(String schoolCode) {
        // Same model request as updateSchoolCode2; the two differ only in which view receives the
        // outcome.
        userCenterModel.updateSchool(schoolCode, new BaseModelCallBack<UpdateSchoolBean>() {
            @Override
            public void onSuccess(UpdateSchoolBean jsonResult) {
                userInfoView2.onUpdateSchoolCode(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                userInfoView2.onUpdateSchoolCode(false, "");
            }
        });
    }

    /**
     * 版本检查
     */
    @Override
    public void checkUpdate() {
        userCenterModel.checkUpdate(new BaseModelCallBack<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean jsonResult) {
                // The whole bean is passed on without checking success or code, so the view must
                // inspect it; null stands only for a request error.
                updateView.onCheckUpdate(jsonResult);
            }

            @Override
            public void onError() {
                updateView.onCheckUpdate(null);
            }
        });
    }

    @Override
    public void getOpenLevel() {
        userCenterModel.getOpenLevel(new BaseModelCallBack<OpenLevelBean>() {
            @Override
            public void onSuccess(OpenLevelBean jsonResult) {
                // The view gets null for a reply whose success is not "true", for missing data and
                // for a request error alike, so it cannot tell these cases apart. The code field
                // is not checked.
                if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getData() != null)
                    openLevelView.onGetOpenLevel(jsonResult);
                else
                    openLevelView.onGetOpenLevel(null);
            }

            @Override
            public void onError() {
                openLevelView.onGetOpenLevel(null);
            }
        });
    }

    @Override
    public void updateSchoolCode2(String schoolCode) {
        // Reported to openLevelView, so the level screen can change the school code without a
        // UserInfoView2.
        userCenterModel.updateSchool(schoolCode, new BaseModelCallBack<UpdateSchoolBean>() {
            @Override
            public void onSuccess(UpdateSchoolBean jsonResult) {
                openLevelView.onUpdateSchoolCode(Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"), jsonResult.getMsg());
            }

            @Override
            public void onError() {
                openLevelView.onUpdateSchoolCode(false, "");
            }
        });
    }

    /**
     * 校验学校schoolCode是否存在
     */
    @Override
    public void checkSchoolCode(String schoolCode) {
        userCenterModel.checkSchoolCode(schoolCode, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                // Each view is checked on its own, and the else binds to the inner if, so the
                // outer null check guards both branches. A presenter built for login or for the
                // level screen therefore gets exactly one notification.
                if (loginView != null)
                    if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"))
                        loginView.onCheckCode(true, jsonResult.getMsg());
                    else
                        loginView.onCheckCode(false, jsonResult.getMsg());

                if (openLevelView != null)
                    if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"))
                        openLevelView.onCheckCode(true, jsonResult.getMsg());
                    else
                        openLevelView.onCheckCode(false, jsonResult.getMsg());
            }

            @Override
            public void onError() {
                // A request error gives a fixed error text instead of a server message, and each
                // view gets its own literal.
                if (loginView != null)
                    loginView.onCheckCode(false, "未知错误！");
                if (openLevelView != null)
                    openLevelView.onCheckCode(false, "未知错误");
            }
        });
    }
}
