/*
 * Connects LearnModel to a single view. Each constructor stores either the put view or the get
 * view and leaves the other null. Only the matching operation reports back, and the other
 * operation's result is dropped by the null checks. A response counts as successful only when
 * success equals "true" and code equals "0". Failures reach the get view as null, and reach the
 * put view as false with an optional message.
 */
package com.lantenix.learn.presenter;

import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.OnlineLearnModel;
import com.lantenix.learn.Model.LearnModel;
import com.lantenix.learn.contract.LearnContract;
import com.lantenix.retrofit.BaseModelCallBack;

public class LearnPresenter implements LearnContract.Presenter {
    /**
     * Exactly one of these two fields is set, chosen by which constructor was used.
     */
    private LearnContract.LearnPutView mLearnPutView;
    private LearnContract.LearnGetView mLearnGetView;
    private LearnModel mModel;

    public LearnPresenter(LearnContract.LearnPutView learnPutView) {
        mLearnPutView = learnPutView;
        mModel = new LearnModel();
    }


    public LearnPresenter(LearnContract.LearnGetView learnGetView) {
        mLearnGetView = learnGetView;
        mModel = new LearnModel();
    }

    @Override
    public void getLearnInfo() {
        mModel.getLearnInfo(new BaseModelCallBack<BaseResponse<OnlineLearnModel>>() {
            @Override
            public void onSuccess(BaseResponse<OnlineLearnModel> d) {
                if (mLearnGetView != null){
                    // success and code must be non-null, since equals is called on them directly.
                    if (d.success.equals("true") && d.code.equals("0")){
                        // Both branches pass d.data through, so a successful reply with no data
                        // reaches the view as null.
                        if (d.data != null) {
                            mLearnGetView.onGetLearnInfo(d.data);
                        }else {
                            mLearnGetView.onGetLearnInfo(null);
                        }
                    }else {
                        // A server-side rejection is reported the same way as a network error, so
                        // the view cannot tell them apart.
                        mLearnGetView.onGetLearnInfo(null);
                    }
                }
            }

            @Override
            public void onError() {
                if (mLearnGetView != null) {
                    mLearnGetView.onGetLearnInfo(null);
                }
            }
        });
    }

    @Override
    public void putLearnInfo(String courseNo,
                             String studyStatus,
                             String viewpointMovemenFlag,
                             String apparentExpansionFlag,
                             String schulteGridFlag,
                             String padbookFlag) {

        mModel.putLearnInfo(courseNo, studyStatus, viewpointMovemenFlag, apparentExpansionFlag, schulteGridFlag, padbookFlag,
                new BaseModelCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse d) {
                        if (mLearnPutView != null) {
                            if (d.success.equals("true") && d.code.equals("0")) {
                                mLearnPutView.onPutLearnInfo(true, null);
                            } else {
                                // A rejected report passes the server's msg so the view can show
                                // the reason.
                                mLearnPutView.onPutLearnInfo(false, d.msg);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        if (mLearnPutView != null) {
                            // A network failure gives false with a null message, which sets it
                            // apart from a server rejection that carries d.msg.
                            mLearnPutView.onPutLearnInfo(false, null);
                        }
                    }
                });

    }

}
