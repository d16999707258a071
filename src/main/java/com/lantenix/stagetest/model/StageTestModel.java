/*
 * Loads Schulte grid leaderboards and saves scores, both locally and on the server. For the
 * personal leaderboard, records come from shared preferences under a key made of the user id plus
 * the grid type code, and the callback fires at once. Other leaderboards are requested from the
 * server on an IO thread, with results delivered on the main thread. Saving a score first updates
 * the local top-10 list and then posts the score to the server.
 */
package com.lantenix.stagetest.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.stagetest.bean.TopRecordBean;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.Constants;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TrainUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StageTestModel {


    /**
     * 查询排行榜
     */
    public void getTopRecords(int topType, String typeCode, final BaseModelCallBack<TopRecordBean> callBack) {
        // The personal leaderboard is answered synchronously from local storage, on the caller's
        // thread, with no network request.
        if (topType == Constants.TOPTYPE_PERSONAL) {
            //单机版的排行
            TopRecordBean data = getPersonRecords(typeCode);
            callBack.onSuccess(data);
            return;
        }
        // typeCode must not be null, because a String switch throws on null. The server uses a
        // bare digit for grid sizes, so 5X5 becomes 5; any other code is sent unchanged.
        switch (typeCode) {
            case "4X4":
                typeCode = "4";
                break;
            case "5X5":
                typeCode = "5";
                break;
            case "6X6":
                typeCode = "6";
                break;
            case "7X7":
                typeCode = "7";
                break;
            case "8X8":
                typeCode = "8";
                break;
        }
        // With no logged-in user, the request is sent with an empty userName.
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName = "";
        if (user != null) {
            userName = user.getUserName();
        }
        JsonObject param = new JsonObject();
        param.addProperty("userName", userName);
        param.addProperty("topType", topType);
        param.addProperty("type", typeCode);
        // Requests 10 entries, the same number of records kept locally.
        param.addProperty("topNums", 10);
        ApiManager.getInstance().api()
                .getTopRecords(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TopRecordBean>() {

                    // Failures reach the callback without the throwable, so callers only learn
                    // that the call failed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(TopRecordBean bean) {
                        super.onNext(bean);
                        callBack.onSuccess(bean);
                    }
                });
    }

    /**
     * 添加舒尔特方格成绩到数据库
     *
     * @param score    成绩
     * @param typeCode 练习的类型
     * @param callBack 回调
     */
    public void addSchulteGrid(String score, String typeCode, final BaseModelCallBack<BaseResultBean> callBack) {
        //根据训练的类型，保存到本地
        addPersonRecords(typeCode, score);


        // The local save above used the unshortened code, so it is stored under the same key
        // getPersonRecords reads. Here 4X4 to 8X8 are shortened.
        switch (typeCode) {
            case "4X4":
                typeCode = "4";
                break;
            case "5X5":
                typeCode = "5";
                break;
            case "6X6":
                typeCode = "6";
                break;
            case "7X7":
                typeCode = "7";
                break;
            case "8X8":
                typeCode = "8";
                break;
        }
        LoginBean.DataBean user = TrainUtils.getUser();
        String userName = "";
        if (user != null) {
            userName = user.getUserName();
        }
        JsonObject param = new JsonObject();
        param.addProperty("userName", userName);
        // The score is converted by toMillisTime before sending, while the local copy saved above
        // goes through formatUseTime.
        param.addProperty("score", CommonUtils.toMillisTime(score));
        param.addProperty("type", typeCode);
        ApiManager.getInstance().api()
                .addSchulteGrid(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResultBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError();
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        super.onNext(bean);
                        callBack.onSuccess(bean);
                    }
                });
    }

    /**
     * 添加单机模式的成绩
     */
    private void addPersonRecords(String typeCode, String score) {
        // Any failure here, such as unreadable stored JSON or a time prefix that is not a number,
        // is printed and leaves the stored list unchanged.
        try {
            Gson gson = new Gson();
            // Records for each grid type are kept per user, and the stored value is a JSON array
            // of strings.
            String spRecords = SaveValueToShared.getInstance().getStringFromSP(TrainUtils.getUserId() + typeCode, "");
            List<String> datas = gson.fromJson(spRecords, new TypeToken<ArrayList<String>>() {
            }.getType());
            // Gson returns null for the empty default, so the first record starts a new list. A
            // single entry needs no sorting.
            if (datas == null) {
                datas = new ArrayList<>();
                // Each entry is the formatted time used, then an underscore, then the date. The
                // part before the first underscore must parse as a float for the sort below.
                datas.add(TrainUtils.formatUseTime(score) + "_" + CommonUtils.formatTime(new Date().getTime(), "yyyy年MM月dd日"));
            } else {
                datas.add(TrainUtils.formatUseTime(score) + "_" + CommonUtils.formatTime(new Date().getTime(), "yyyy年MM月dd日"));
                // Sorts ascending by time used, so the fastest comes first: entries beginning with
                // 12.5 and 9.8 are ordered 9.8, then 12.5.
                Collections.sort(datas, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        float o1score = Float.parseFloat(o1.split("_")[0]);
                        float o2score = Float.parseFloat(o2.split("_")[0]);
                        return Float.valueOf(o1score).compareTo(o2score);
                    }
                });
                // 只保留用时最短的前10条
                if (datas.size() > 10) {
                    // Clearing the sublist view removes the 11th entry onward from the list
                    // itself, so 11 entries drop to 10.
                    datas.subList(10, datas.size()).clear();
                }
            }
            SaveValueToShared.getInstance().saveToSP(TrainUtils.getUserId() + typeCode, gson.toJson(datas));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a successful bean, with code 0, from the stored list. With no records, it carries an
     * empty list rather than null.
     */
    private TopRecordBean getPersonRecords(String typeCode) {
        TopRecordBean topRecordBean = new TopRecordBean();
        topRecordBean.setCode("0");
        topRecordBean.setSuccess("true");

        List<TopRecordBean.DataBean> datas = new ArrayList<>();
        Gson gson = new Gson();
        String spRecords = SaveValueToShared.getInstance().getStringFromSP(TrainUtils.getUserId() + typeCode, "");
        ArrayList<String> arrayList = gson.fromJson(spRecords, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (arrayList != null) {
            for (String s : arrayList) {
                // Splits each stored entry back into the time used, shown with a seconds suffix,
                // and the date.
                String[] split = s.split("_");
                TopRecordBean.DataBean dataBean = new TopRecordBean.DataBean();
                dataBean.setScore(split[0] + "秒");
                dataBean.setCreatetime(split[1]);
                datas.add(dataBean);
            }
        }
        topRecordBean.setData(datas);
        return topRecordBean;
    }

}
