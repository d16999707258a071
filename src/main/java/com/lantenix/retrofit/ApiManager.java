/*
 * Hands out one shared Retrofit ApiService whose calls each return an RxJava Observable of the
 * response bean. api() builds the service through RetrofitClient for the current base URL and
 * keeps it, rebuilding only when the URL read from the system property changes, so callers should
 * call api() per request instead of holding the service. getInstance and api are synchronized,
 * which keeps concurrent callers from creating two managers or two services.
 */
package com.lantenix.retrofit;

import com.google.gson.JsonObject;
import com.lantenix.bean.AppCheckModel;
import com.lantenix.bean.BaseListResponse;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.LimitCourseInfo;
import com.lantenix.bean.LiveResponse;
import com.lantenix.bean.LiveStatusModel;
import com.lantenix.bean.NWordsDetailModel;
import com.lantenix.bean.NWordsListModel;
import com.lantenix.bean.OnlineLearnModel;
import com.lantenix.bean.SelfResponse;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.bean.task.TaskModel;
import com.lantenix.dailytrain.bean.BookDetailBean;
import com.lantenix.dailytrain.bean.BookListBean;
import com.lantenix.dailytrain.bean.CheckBookUpdateBean;
import com.lantenix.homework.bean.HomeworkBean;
import com.lantenix.homework.bean.HomeworkHistoryBean;
import com.lantenix.stagetest.bean.TopRecordBean;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.FeedBackBean;
import com.lantenix.uc.bean.IsLoginBean;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.bean.OpenLevelBean;
import com.lantenix.uc.bean.TrailReadBean;
import com.lantenix.uc.bean.TrailSchulteBean;
import com.lantenix.uc.bean.UpdateBean;
import com.lantenix.uc.bean.UpdateSchoolBean;
import com.lantenix.uc.bean.VerifyCodeBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 接口服务管理：每个方法以 POST JSON 发送到 BASE_URL + 方法名。
 * The base URL is the system property "api.base.url" (default DEFAULT_BASE_URL); a run or test
 * sets it to the stand-in server (stubs/server/StubServer), and api() rebuilds when it changes.
 */
public class ApiManager {
    /**
     * Read on every api() call, so changing the property at runtime redirects later requests
     * without a restart.
     */
    private static final String BASE_URL_KEY = "api.base.url";
    private static final String DEFAULT_BASE_URL = "http://saas.training.example/";
    /**
     * Created lazily by the synchronized getInstance; nothing resets it, so one manager serves
     * every caller.
     */
    private static ApiManager sInstance;
    /**
     * The URL the cached service was built for, compared on each api() call to decide whether
     * mService is stale.
     */
    private String mBaseUrl;
    private ApiService mService;

    public static synchronized ApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ApiManager();
        }
        return sInstance;
    }

    /**
     * Adds a trailing slash because Retrofit requires base URLs to end in one and resolves
     * relative paths such as "login" against it; a base ending in "/api" becomes "/api/".
     */
    private static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public synchronized ApiService api() {
        String url = getBaseUrl();
        // The service is rebuilt when none exists yet or the base URL differs from the one it was
        // made with; otherwise every call reuses the same instance.
        if (mService == null || !url.equals(mBaseUrl)) {
            // create receives the normalized url, so the stored mBaseUrl always matches the base
            // Retrofit uses.
            mService = RetrofitClient.getInstance().create(url, ApiService.class);
            mBaseUrl = url;
        }
        return mService;
    }

    public interface ApiService {
        @POST("checkAPP")
        Observable<BaseResponse<AppCheckModel>> checkAPP(@Body JsonObject body);

        @POST("getLiveCourseList")
        Observable<BaseResponse<BaseListResponse<List<LiveResponse>>>> getLiveCourseList(@Body JsonObject body);

        @POST("getLiveStatus")
        Observable<BaseResponse<LiveStatusModel>> getLiveStatus(@Body JsonObject body);

        @POST("uploadLimitCourse")
        Observable<BaseResponse<LimitCourseInfo>> uploadLimitCourse(@Body JsonObject body);

        @POST("getNWordsDetail")
        Observable<BaseResponse<NWordsDetailModel>> getNWordsDetail(@Body JsonObject body);

        @POST("submitNWordScore")
        Observable<SelfResponse> submitNWordScore(@Body JsonObject body);

        @POST("putTrySchulte")
        Observable<TrailSchulteBean> putTrySchulte(@Body JsonObject body);

        @POST("putTryReadBook")
        Observable<BaseResultBean> putTryReadBook(@Body JsonObject body);

        @POST("getVerifyCode")
        Observable<VerifyCodeBean> getVerifyCode(@Body JsonObject body);

        @POST("register")
        Observable<LoginBean> register(@Body JsonObject body);

        @POST("addFeedBack")
        Observable<FeedBackBean> addFeedBack(@Body JsonObject body);

        /**
         * login, register, active and updateUserImageInfo share LoginBean as their response type,
         * so a change to that bean touches all four calls.
         */
        @POST("login")
        Observable<LoginBean> login(@Body JsonObject body);

        @POST("active")
        Observable<LoginBean> active(@Body JsonObject body);

        @POST("isLogin")
        Observable<IsLoginBean> isLogin(@Body JsonObject body);

        @POST("checkPhoneCode")
        Observable<BaseResultBean> checkPhoneCode(@Body JsonObject body);

        @POST("resetPwd")
        Observable<BaseResultBean> resetPwd(@Body JsonObject body);

        @POST("updatePwd")
        Observable<BaseResultBean> updatePwd(@Body JsonObject body);

        /**
         * updateUserInfo, updateSchool and updateUserImageInfo also send the padToken header;
         * Retrofit leaves out a header whose value is null rather than sending it empty.
         */
        @POST("updateUserInfo")
        Observable<BaseResultBean> updateUserInfo(@Header("padToken") String padToken, @Body JsonObject body);

        @POST("checkUpdate")
        Observable<UpdateBean> checkUpdate(@Body JsonObject body);

        @POST("getTestLevel")
        Observable<OpenLevelBean> getTestLevel(@Body JsonObject body);

        @POST("updateSchool")
        Observable<UpdateSchoolBean> updateSchool(@Header("padToken") String padToken, @Body JsonObject body);

        @POST("checkSchoolCode")
        Observable<BaseResultBean> checkSchoolCode(@Body JsonObject body);

        @POST("updateUserImageInfo")
        Observable<LoginBean> updateUserImageInfo(@Header("padToken") String padToken, @Body JsonObject body);

        @POST("getTrailInfo")
        Observable<BaseResponse<TrailReadBean>> getTrailInfo(@Body JsonObject body);

        @POST("getHomeworkInfo")
        Observable<HomeworkBean> getHomeworkInfo(@Body JsonObject body);

        @POST("doneHomework")
        Observable<BaseResultBean> doneHomework(@Body JsonObject body);

        @POST("getHomeworkHis")
        Observable<HomeworkHistoryBean> getHomeworkHis(@Body JsonObject body);

        /**
         * Responses come in two shapes: the dailytrain beans extend BaseResultBean, while calls
         * like this one wrap their payload in the generic BaseResponse, and callers must unpack
         * whichever the method declares.
         */
        @POST("getHomeworkTaskDetailInfo")
        Observable<BaseResponse<TaskModel>> getHomeworkTaskDetailInfo(@Body JsonObject body);

        @POST("getTopRecords")
        Observable<TopRecordBean> getTopRecords(@Body JsonObject body);

        @POST("addSchulteGrid")
        Observable<BaseResultBean> addSchulteGrid(@Body JsonObject body);

        @POST("getOnlineLearnInfo")
        Observable<BaseResponse<OnlineLearnModel>> getOnlineLearnInfo(@Body JsonObject body);

        /**
         * putOnlineLearnInfo declares BaseResponse without a type argument, so its payload is not
         * parsed into a specific class.
         */
        @POST("putOnlineLearnInfo")
        Observable<BaseResponse> putOnlineLearnInfo(@Body JsonObject body);

        @POST("getTestBookStudentId")
        Observable<QuickReadTestBean> getTestBookStudentId(@Body JsonObject body);

        /**
         * getBooksInfo, checkUpdateBooks and getBookTitlesList return the dailytrain beans, whose
         * data holds paragraph text, the latest version string and level and grade pairs
         * respectively.
         */
        @POST("getBooksInfo")
        Observable<BookDetailBean> getBooksInfo(@Body JsonObject body);

        @POST("checkUpdateBooks")
        Observable<CheckBookUpdateBean> checkUpdateBooks(@Body JsonObject body);

        @POST("getBookTitlesList")
        Observable<BookListBean> getBookTitlesList(@Body JsonObject body);

        @POST("getNewBookLists")
        Observable<BaseResponse<List<BookListModel>>> getNewBookLists(@Body JsonObject body);

        /**
         * getLimitCourseInfo, getLimitCourseRecord and uploadLimitCourse share LimitCourseInfo as
         * their payload, so a change to that bean affects reading, recording and uploading alike.
         */
        @POST("getLimitCourseInfo")
        Observable<BaseResponse<LimitCourseInfo>> getLimitCourseInfo(@Body JsonObject body);

        @POST("getLimitCourseRecord")
        Observable<BaseResponse<LimitCourseInfo>> getLimitCourseRecord(@Body JsonObject body);

        @POST("getNWords")
        Observable<BaseResponse<List<NWordsListModel>>> getNWords(@Body JsonObject body);
    }
}
