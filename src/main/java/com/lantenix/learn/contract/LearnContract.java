/*
 * Groups the presenter operations with two separate view callbacks, so a presenter can be built
 * for fetching or for reporting progress.
 */
package com.lantenix.learn.contract;

import com.lantenix.bean.OnlineLearnModel;

public class LearnContract {
    public interface Presenter {
        void getLearnInfo();

        void putLearnInfo(String courseNo,
                          String studyStatus,
                          String viewpointMovemenFlag,
                          String apparentExpansionFlag,
                          String schulteGridFlag,
                          String padbookFlag);
    }

    public interface LearnPutView {
        /**
         * msg carries the server message when the report is rejected. It is null on success and on
         * network failure.
         */
        void onPutLearnInfo(boolean success, String msg);
    }

    public interface LearnGetView {
        /**
         * Receives null whenever the fetch fails or returns no data.
         */
        void onGetLearnInfo(OnlineLearnModel onlineLearnModel);
    }
}
