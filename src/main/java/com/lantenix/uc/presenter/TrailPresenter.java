/*
 * Uploads the results of two training exercises through TrailModel and reports each outcome back
 * to a view. A presenter is built around one view only, so addSchulteGrid needs the SchulteView
 * constructor and addQuickRead needs the QuickReadView one, since the other field stays null. Each
 * upload is asynchronous, and its anonymous callback turns the server reply into a success flag, a
 * message and, for the grid, the average score.
 */
package com.lantenix.uc.presenter;

import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.TrailSchulteBean;
import com.lantenix.uc.contract.TrailContract;
import com.lantenix.uc.model.TrailModel;

public class TrailPresenter implements TrailContract.Presenter {
    /**
     * Created with the presenter and shared by both uploads.
     */
    private TrailModel trailModel = new TrailModel();
    private TrailContract.SchulteView schulteView;
    private TrailContract.QuickReadView quickReadView;


    public TrailPresenter(TrailContract.SchulteView schulteView) {
        this.schulteView = schulteView;
    }

    public TrailPresenter(TrailContract.QuickReadView quickReadView) {
        this.quickReadView = quickReadView;
    }

    @Override
    public void addSchulteGrid(String schoolCode, String className, String age, String name, String phone, String score, String type) {
        trailModel.putShuert(schoolCode, className, age, name, phone, score, new BaseModelCallBack<TrailSchulteBean>() {
            @Override
            public void onSuccess(TrailSchulteBean jsonResult) {
                // Success needs the success string to parse as true (case-insensitive "true"; null
                // or any other text gives false) and a code of exactly "0". For example, success
                // "true" with code "1" takes the else branch, and the view gets an empty average
                // score.
                if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"))
                    schulteView.onAddSchulteGrid(true, jsonResult.getMsg(), jsonResult.data.average_score);
                else
                    schulteView.onAddSchulteGrid(false, jsonResult.getMsg(), "");
            }

            @Override
            public void onError() {
                // A request error carries no message, so the view gets empty strings for both
                // message and score.
                schulteView.onAddSchulteGrid(false, "", "");
            }
        });
    }

    @Override
    public void addQuickRead(String cat, String schoolCode, String className, String grade, String age, String phone, String name, String speed, String score) {
        trailModel.putReadBook(cat, schoolCode, className, grade, age, phone, name, speed, score, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
                // The same two-part test as the grid upload decides the flag, and the server
                // message is passed on either way.
                if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"))
                    quickReadView.onAddQuickRead(true, jsonResult.getMsg());
                else
                    quickReadView.onAddQuickRead(false, jsonResult.getMsg());
            }

            @Override
            public void onError() {
                quickReadView.onAddQuickRead(false, "");
            }
        });
    }
}
