/*
 * Pairs both sides of the quick-read test lookup: the presenter requests by student id, and the
 * view receives the resulting data.
 */
package com.lantenix.testing.contract;

import com.lantenix.testing.bean.QuickReadTestBean;

public class QuickReadTestContract {

    public interface ReadView {
        void onGetTestBookStudentId(QuickReadTestBean.DataBean textBook);
    }

    public interface ReadPresenter {
        void getTestBookStudentId(String studentId);
    }
}
