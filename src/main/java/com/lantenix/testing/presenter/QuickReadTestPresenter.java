/*
 * Connects the quick-read test view to its model: each request is forwarded to the presenter's own
 * model, and both outcomes end in the view's single callback.
 */
package com.lantenix.testing.presenter;

import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.contract.QuickReadTestContract;
import com.lantenix.testing.model.QuickReadTestModel;

public class QuickReadTestPresenter implements QuickReadTestContract.ReadPresenter {

    private QuickReadTestContract.ReadView view;
    private QuickReadTestModel model;

    public QuickReadTestPresenter(QuickReadTestContract.ReadView view) {
        this.model = new QuickReadTestModel();
        this.view = view;
    }

    @Override
    public void getTestBookStudentId(String studentId) {
        model.getTestBookStudentId(studentId, new BaseModelCallBack<QuickReadTestBean.DataBean>() {
            @Override
            public void onSuccess(QuickReadTestBean.DataBean textBook) {
                view.onGetTestBookStudentId(textBook);
            }

            @Override
            public void onError() {
                // Failure reaches the view as a null book, so the view must treat null as an error
                // rather than as data.
                view.onGetTestBookStudentId(null);
            }
        });
    }
}
