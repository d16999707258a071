/*
 * Groups the daily training interfaces. A presenter fetches book details, the title list and
 * cached lists, and runs update checks. Two views receive those results: one gets a single book's
 * details, the other gets the lists and the update flag.
 */
package com.lantenix.dailytrain.contract;

import com.lantenix.dailytrain.bean.BookDetailBean;
import com.lantenix.dailytrain.bean.BookListBean;

import java.util.List;

/**
 * Description:日常训练 接口定义
 */

public class DailyTrainContract {

    //书籍接口定义
    public interface BookPresenter {
        //获取图书信息;获取书籍基本信息
        void getBooksInfo(String bookId);
        //获取书籍//所有图书
        void getBookTitleList();

        /**
         * The cached lookup takes numeric type and grade ids, while the stored book fields are
         * strings.
         */
        void getCacheBooksList(int typeId, int gradeId);
        //检查书籍是否更新
        void checkBookUpdate();

    }

    public interface BookDetailView {
        //获取图书信息
        void onGetBookInfo(BookDetailBean book);
    }

    /**
     * Cached books arrive split into four lists, named read, listen, fun and longterm.
     */
    public interface BookView {
        //获取图书书单
        void getBookTitleList();
        //缓存查询
        void getCacheBooksList(List<BookListBean.DataBean> readList, List<BookListBean.DataBean> listenList
                , List<BookListBean.DataBean> funList, List<BookListBean.DataBean> longtermList);
        //检查书籍是否更新
        void checkBookUpdate(boolean isUpdate);
    }
}
