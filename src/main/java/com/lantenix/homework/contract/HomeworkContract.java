/*
 * Defines the callback contracts that link the homework presenter to a training screen and to an
 * index screen.
 */
package com.lantenix.homework.contract;

import com.lantenix.homework.bean.HomeworkBean;

public class HomeworkContract {


    public interface TrainView {
        void onGetHomework(HomeworkBean homeworkBean);

        /**
         * state is true only for a server success; msg is empty after a request error.
         */
        void onDoneHomework(boolean state, String msg);
    }

    public interface IndexView{
        void onGetHomework(HomeworkBean homeworkBean);
        void onAddSchoolCode(boolean isSuccess,String msg);
    }
    public interface Presenter {
        void getHomework();
        void doneHomework(String homeworkId, String score);
        void addSchoolCode(String schoolCode);
    }
}
