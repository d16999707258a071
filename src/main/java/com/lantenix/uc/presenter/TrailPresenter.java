package com.lantenix.uc.presenter;

import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.TrailSchulteBean;
import com.lantenix.uc.contract.TrailContract;
import com.lantenix.uc.model.TrailModel;

public class TrailPresenter implements TrailContract.Presenter {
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
    public void addSchulteGrid(String gridtype, String anwser, String spendtime, String hittime, String tottime, String etype, String addScore) {
        trailModel.putShuert(gridtype, anwser, spendtime, hittime, tottime, etype, new BaseModelCallBack<TrailSchulteBean>() {
            @Override
            public void onSuccess(TrailSchulteBean jsonResult) {
                if (Boolean.parseBoolean(jsonResult.getSuccess()) && jsonResult.getCode().equals("0"))
                    schulteView.onAddSchulteGrid(true, jsonResult.getMsg(), jsonResult.data.average_score);
                else
                    schulteView.onAddSchulteGrid(false, jsonResult.getMsg(), "");
            }

            @Override
            public void onError() {
                schulteView.onAddSchulteGrid(false, "", "");
            }
        });
    }

    @Override
    public void addQuickRead(String qualityTotalGrade, String paceRead, String paceListen, String signalTotal, String signalBest, String speedGuess, String speedGuide, String topicId, String topicTitle) {
        trailModel.putReadBook(qualityTotalGrade, paceRead, paceListen, signalTotal, signalBest, speedGuess, speedGuide, topicId, topicTitle, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean jsonResult) {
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
