/*
 * Connects the daily-train screens to DailyTrainModel. Each presenter call passes a callback to
 * the model, and that callback reports the outcome to a view. Each constructor sets only one view.
 * Build with the book-view constructor for checkBookUpdate, getBookTitleList and
 * getCacheBooksList. Build with the detail-view constructor for getBooksInfo, because each of
 * these calls only the view it needs. Cached book lists do not go through the model: they are read
 * from a local file and grouped by the BookBank singleton.
 */
package com.lantenix.dailytrain.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantenix.dailytrain.bean.BookDetailBean;
import com.lantenix.dailytrain.bean.BookListBean;
import com.lantenix.dailytrain.contract.DailyTrainContract;
import com.lantenix.dailytrain.model.DailyTrainModel;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.utils.BookBank;
import com.lantenix.utils.CommonUtils;

import java.util.List;

public class DailyTrainPresenter implements DailyTrainContract.BookPresenter {
    private DailyTrainContract.BookView bookView;
    private DailyTrainContract.BookDetailView bookDetailView;
    private DailyTrainModel dailyTrainModel = new DailyTrainModel();

    public DailyTrainPresenter(DailyTrainContract.BookView bookView) {
        this.bookView = bookView;
    }

    public DailyTrainPresenter(DailyTrainContract.BookDetailView bookDetailView){
        this.bookDetailView = bookDetailView;
    }

    @Override
    public void checkBookUpdate() {
        dailyTrainModel.checkBookUpdate(new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                bookView.checkBookUpdate(b);
            }

            @Override
            public void onError() {
                // A failed update check is reported exactly like "no update available", so the
                // view only ever receives true or false.
                bookView.checkBookUpdate(false);
            }
        });
    }

    @Override
    public void getBookTitleList() {
        dailyTrainModel.getBookTitlesList(new BaseModelCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                // The view is told to continue whether the title fetch succeeded or failed. The
                // Boolean result is not passed on.
                bookView.getBookTitleList();
            }

            @Override
            public void onError() {
                bookView.getBookTitleList();
            }
        });
    }

    @Override
    public void getCacheBooksList(int index, int bookLib) {
        // Parses the cached JSON array in book_list.txt into book entries. The TypeToken supplies
        // the generic List type that Gson cannot infer on its own.
        List<BookListBean.DataBean> bookList = new Gson().fromJson(CommonUtils.loadDataFromFile("book_list.txt"),
                new TypeToken<List<BookListBean.DataBean>>() {
                }.getType());
        // Only a non-empty parsed list replaces BookBank's contents, so a missing, unreadable or
        // empty cache keeps whatever BookBank already held.
        if (bookList != null && bookList.size() > 0) {
            BookBank.getInstance().setBookList(bookList);
        }
        // The four tabs are categories 1 to 4 of the chosen library, passed to the view in that
        // fixed order.
        List<BookListBean.DataBean> tabChinese = BookBank.getInstance().getBookList(bookLib, 1);
        List<BookListBean.DataBean> tabEnglish = BookBank.getInstance().getBookList(bookLib, 2);
        List<BookListBean.DataBean> tabOrganizeIdea = BookBank.getInstance().getBookList(bookLib, 3);
        List<BookListBean.DataBean> tabLionArticle = BookBank.getInstance().getBookList(bookLib, 4);

        bookView.getCacheBooksList(tabChinese, tabEnglish, tabOrganizeIdea, tabLionArticle);
    }

    @Override
    public void getBooksInfo(String bookId) {
        dailyTrainModel.getBooksInfo(bookId, new BaseModelCallBack<BookDetailBean>() {
            @Override
            public void onSuccess(BookDetailBean bookDetailBean) {
                // A reply counts as valid only when its code is "0". Any other code gives the view
                // null, the same as a network error.
                bookDetailView.onGetBookInfo(bookDetailBean.getCode().equals("0")?bookDetailBean:null);
            }

            @Override
            public void onError() {
                bookDetailView.onGetBookInfo(null);
            }
        });
    }

}
