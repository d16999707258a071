/*
 * Groups the callback interfaces and one presenter interface for user-account screens: login,
 * registration, password reset, feedback, update checks, profile edits and open-level queries. The
 * single Presenter declares every request. Each view interface declares only the result callbacks
 * its screen needs, mostly a success flag plus a message. Several views repeat the same callback
 * names, such as onCheckCode, onGetVerifyCode, onUpdatePwd and onUpdateSchoolCode, so one class
 * can implement more than one view without clashes.
 */
package com.lantenix.uc.contract;

import com.lantenix.uc.bean.OpenLevelBean;
import com.lantenix.uc.bean.UpdateBean;

/**
 * 用户中心
 */

public class UserCenterContract {

    /**
     * Login screen callbacks, which also cover code checking and account activation alongside the
     * login result itself.
     */
    public interface LoginView {
        void onCheckCode(boolean result, String message);

        void onLogin(boolean result, String message);

        void onActive(boolean result, String message);
    }

    public interface RegisterView {
        /**
         * Unlike most callbacks here, this one also passes the code string next to the result flag
         * and message.
         */
        void onGetVerifyCode(boolean result, String code, String message);

        void onRegister(boolean result, String message);
    }

    public interface ModifyPwdView {
        void onCheckCode(boolean result, String message);

        void onResetPwd(boolean result, String message);

        void onGetVerifyCode(boolean result, String code, String message);
    }

    public interface OpinionView {
        void onAddFeedBack(boolean isSuccess, String msg);
    }

    public interface IsLoginView {
        void onCheckLogin(boolean isLogin);
    }

    public interface UpdateView {
        void onCheckUpdate(UpdateBean bean);
    }

    public interface UserInfoView {
        /**
         * A single callback reports the combined profile update that updateUserInfo sends with its
         * four fields together.
         */
        void onUpdateUserInfo(boolean isSuccess, String msg);

        void onUpdatePwd(boolean isSuccess, String msg);
    }

    /**
     * Reports profile edits one field at a time, matching the per-field update methods on
     * Presenter, plus school code and password changes.
     */
    public interface UserInfoView2 {
        void onUpdateUserNameInfo(boolean isSuccess, String msg);

        void onUpdateUserSexInfo(boolean isSuccess, String msg);

        void onUpdateUserGradeInfo(boolean isSuccess, String msg);

        void onUpdateUserImageInfo(boolean isSuccess, String msg);

        void onUpdateUserBirthdayInfo(boolean isSuccess, String msg);

        void onUpdateSchoolCode(boolean isSuccess, String msg);

        void onUpdatePwd(boolean isSuccess, String msg);
    }

    public interface OpenLevelView {
        void onGetOpenLevel(OpenLevelBean bean);

        void onUpdateSchoolCode(boolean isSuccess, String msg);

        void onCheckCode(boolean isSuccess, String msg);
    }

    public interface Presenter {
        void login(String phone, String password);

        void register(String phone, String password, String activationCode, String verifyCode);

        /**
         * The purpose is an int, but this contract does not define which values are valid.
         */
        void getVerifyCode(String phone, int purpose);

        void resetPwd(String phone, String password, String verifyCode);

        void checkVerifyCode(String phone, String verifyCode);

        /**
         * Sends grade, sex, birthday and name in one request; the single-field methods below
         * update them one at a time.
         */
        void updateUserInfo(String gradeName, String sex, String birthday, String name);

        void updatePwd(String newPwd, String oldPwd);

        /**
         * feedbackType is an int, while the other values in this contract are Strings.
         */
        void addFeedBack(String phone, int feedbackType, String content);

        /**
         * The flag is passed through as is; its effect is decided by the implementing presenter.
         */
        void isLogin(boolean isNative);

        void checkUpdate();

        void updateSchoolCode(String schoolCode);

        void updateUserNameInfo(String name);

        void updateUserSexInfo(String sex);

        void updateUserGradeInfo(String gradeName);

        /**
         * Takes the URL of the already uploaded image.
         */
        void updateUserImageInfo(String photoUrl);

        void updateUserBirthdayInfo(String birthday);

        /**
         * Has the same signature as updateSchoolCode, so callers must choose by name which of the
         * two variants to call.
         */
        void updateSchoolCode2(String schoolCode);

        void checkSchoolCode(String schoolCode);

        void getOpenLevel();

        void active(String userName, String password, String activationCode);
    }

}
