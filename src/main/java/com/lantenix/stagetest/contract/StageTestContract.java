/*
 * Pairs the view and presenter interfaces for the Schulte grid leaderboard and for score
 * submission.
 */
package com.lantenix.stagetest.contract;

import com.lantenix.stagetest.bean.TopRecordBean;

import java.util.List;

public class StageTestContract {

    //舒尔特方格-----------------------------------------------
    public interface SchulteGridView {
        /**
         * Receives the requested leaderboard type together with its records.
         */
        void onGetTopRecords(int topType,List<TopRecordBean.DataBean> datas);
    }

    public interface SchulteGridPresenter {
        void getTopRecords(int topType,String type);
        void addSchulteGrid(String score,String type);
    }
}
