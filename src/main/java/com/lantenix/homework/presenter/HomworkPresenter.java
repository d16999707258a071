/*
 * Passes HomeworkModel results to whichever screen built the presenter. Each constructor sets only
 * one view, either training or index, so the other stays null. getHomework notifies whichever view
 * exists and passes null for a failed or unsuccessful fetch. doneHomework needs the training-view
 * constructor and addSchoolCode needs the index-view one, because each calls only that view.
 */
package com.lantenix.homework.presenter;

import com.lantenix.homework.bean.HomeworkBean;
import com.lantenix.homework.contract.HomeworkContract;
import com.lantenix.homework.model.HomeworkModel;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.uc.bean.BaseResultBean;
import com.lantenix.uc.bean.UpdateSchoolBean;

/**
 * 作业
 */

public class HomworkPresenter implements HomeworkContract.Presenter {

    private HomeworkContract.TrainView mTrainView;
    private HomeworkContract.IndexView mIndexView;
    private HomeworkModel mModel;

    public HomworkPresenter(HomeworkContract.TrainView view) {
        this.mTrainView = view;
        this.mModel = new HomeworkModel();
    }

    public HomworkPresenter(HomeworkContract.IndexView view) {
        this.mIndexView = view;
        this.mModel = new HomeworkModel();
    }
    @Override
    public void getHomework() {
        mModel.getHomework(new BaseModelCallBack<HomeworkBean>() {
            @Override
            public void onSuccess(HomeworkBean result) {
                // A response whose isSuccess is false is delivered as null, so views see it the
                // same way as a request error.
                if(mIndexView!=null){
                    if(result.isSuccess()){
                        mIndexView.onGetHomework(result);
                    }else{
                        mIndexView.onGetHomework(null);
                    }
                }
                if(mTrainView!=null){
                    if(result.isSuccess()){
                        mTrainView.onGetHomework(result);
                    }else{
                        mTrainView.onGetHomework(null);
                    }
                }
            }

            @Override
            public void onError() {
                if(mIndexView!=null)
                    mIndexView.onGetHomework(null);
                if(mTrainView!=null)
                    mTrainView.onGetHomework(null);

            }
        });
    }

    @Override
    public void doneHomework(String homeworkId, String score) {
        mModel.doneHomework(homeworkId, score, new BaseModelCallBack<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                // Success requires code "0" and a success field that parses as true; the server
                // message is passed on either way.
                mTrainView.onDoneHomework(result.getCode().equals("0")&&Boolean.parseBoolean(result.getSuccess()),result.getMsg());
            }

            @Override
            public void onError() {
                mTrainView.onDoneHomework(false,"");
            }
        });
    }

    @Override
    public void addSchoolCode(String schoolCode) {
        mModel.updateSchool(schoolCode, new BaseModelCallBack<UpdateSchoolBean>() {
            @Override
            public void onSuccess(UpdateSchoolBean updateSchoolBean) {
                // The model already calls onError unless success and code "0" both hold, so this
                // repeats that check and normally yields true.
                mIndexView.onAddSchoolCode(Boolean.parseBoolean(updateSchoolBean.getSuccess())&& updateSchoolBean.getCode().equals("0"),updateSchoolBean.getMsg());
            }

            @Override
            public void onError() {
                // An empty message tells the index view that the request failed or the code was
                // rejected.
                mIndexView.onAddSchoolCode(false,"");
            }
        });
    }

}
