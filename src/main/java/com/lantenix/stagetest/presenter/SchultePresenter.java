/*
 * Connects the Schulte grid screen to StageTestModel. Each request goes to the model with an
 * anonymous callback, and ranking results return to the attached SchulteGridView through
 * onGetTopRecords, tagged with the topType they were requested for. Each path through the ranking
 * callback ends in a single onGetTopRecords call.
 */
package com.lantenix.stagetest.presenter;

import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.stagetest.bean.TopRecordBean;
import com.lantenix.stagetest.contract.StageTestContract;
import com.lantenix.stagetest.model.StageTestModel;
import com.lantenix.uc.bean.BaseResultBean;

public class SchultePresenter implements StageTestContract.SchulteGridPresenter {
    private StageTestModel stageTestModel;
    private StageTestContract.SchulteGridView schulteGridView;


    public SchultePresenter() {
        stageTestModel = new StageTestModel();
    }

    public SchultePresenter(StageTestContract.SchulteGridView schulteGridView) {
        stageTestModel = new StageTestModel();
        this.schulteGridView = schulteGridView;
    }

    /**
     * topType is final so the anonymous callback can pass it back. The view switches on it to tell
     * personal results from world results.
     */
    @Override
    public void getTopRecords(final int topType, String typeCode) {
        stageTestModel.getTopRecords(topType, typeCode, new BaseModelCallBack<TopRecordBean>() {
            @Override
            public void onSuccess(TopRecordBean topRecordBean) {
                // getSuccess yields a string that is parsed with Boolean.parseBoolean, so only
                // "true" in any letter case counts as success. "1" or null counts as failure, and
                // in that case the view receives null instead of data.
                if (Boolean.parseBoolean(topRecordBean.getSuccess()) && topRecordBean.getData() != null) {
                    schulteGridView.onGetTopRecords(topType,topRecordBean.getData());
                } else {
                    schulteGridView.onGetTopRecords(topType, null);

                }
            }

            @Override
            public void onError() {
                schulteGridView.onGetTopRecords(topType, null);
            }
        });
    }

    @Override
    public void addSchulteGrid(String score, String typeCode) {
        stageTestModel.addSchulteGrid(score, typeCode, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean baseResultBean) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
