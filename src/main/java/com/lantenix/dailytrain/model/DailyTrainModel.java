/*
 * Network and cache layer for daily training books. Requests go through ApiManager on the io
 * scheduler, and results come back on the main thread to a BaseModelCallBack. checkBookUpdate
 * compares the stored bookVersion with the server's version and keeps any differing version in the
 * static pendingBookVersion. getBookTitlesList saves the list to the cache file and to BookBank,
 * then stores that pending version, so the stored version changes only after a list has been
 * saved. getBooksList reads the cache file unless refresh is set or the cache is empty.
 */
package com.lantenix.dailytrain.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lantenix.dailytrain.bean.BookDetailBean;
import com.lantenix.dailytrain.bean.BookListBean;
import com.lantenix.dailytrain.bean.CheckBookUpdateBean;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.utils.BookBank;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.SaveValueToShared;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:日常训练 model层
 */

public class DailyTrainModel {

    /**
     * One Gson instance, used both to write the cached list file and to read it back.
     */
    private Gson gson = new Gson();
    /**
     * Latest version reported by checkBookUpdate, stored once the book list has been saved.
     */
    private static String pendingBookVersion;
    /**
     * Both saving and loading use this name, so changing it leaves the old cache file unread.
     */
    public static final String cacheFileName = "book_list.txt";//缓存书单名

    /**
     * 获取图书信息
     */
    public void getBooksInfo(String bookId, final BaseModelCallBack<BookDetailBean> callBack) {
        // The request body is a JSON object holding only bookId.
        JsonObject json = new JsonObject();
        json.addProperty("bookId", bookId);
        ApiManager.getInstance().api().getBooksInfo(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BookDetailBean>() {
            @Override
            public void onNext(BookDetailBean bookDetailBean) {
                super.onNext(bookDetailBean);
                // The callback is called without a null check on this path, so callers must pass
                // one.
                callBack.onSuccess(bookDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError();
            }
        });
    }

    /**
     * 检查书籍是否更新
     */
    public void checkBookUpdate(final BaseModelCallBack<Boolean> callBack) {
        // An empty value means no version has been stored yet.
        final String curVersion = SaveValueToShared.getInstance().getStringFromSP(
                "bookVersion", "");
        //若为空则第一次先从网络获取
        if (TextUtils.isEmpty(curVersion)) {
            // Reports true without making a request; pendingBookVersion is not set on this path.
            callBack.onSuccess(true);
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("currentVersion", curVersion);

        //获取最更新的书单
        ApiManager.getInstance().api()
                .checkUpdateBooks(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CheckBookUpdateBean>() {
                    @Override
                    public void onNext(CheckBookUpdateBean bookBean) {
                        super.onNext(bookBean);
                        boolean isUpdate = false;
                        // The check fails if success does not parse as true (case-insensitive), if
                        // code is not "0" or if data is missing, and isUpdate then stays false.
                        // Example: with stored version "2" and latest "3", isUpdate is true and
                        // pendingBookVersion becomes "3". If latest is "2", isUpdate is false.
                        if (Boolean.parseBoolean(bookBean.getSuccess())
                                && bookBean.getCode().equals("0")
                                && bookBean.getData() != null) {

                            // Any difference counts as an update, not only a newer one; the new
                            // version is stored once getBookTitlesList saves the list.
                            if (!bookBean.getData().getLatestVersion().equals(curVersion)) {
                                isUpdate = true;
                                pendingBookVersion = bookBean.getData().getLatestVersion();
                            }
                        }
                        // A reply that fails the checks above reports false through onSuccess, not
                        // through onError.
                        callBack.onSuccess(isUpdate);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Here the callback is optional, unlike in getBooksInfo.
                        if (callBack != null) {
                            callBack.onError();
                        }

                    }
                });
    }




    /**
     * 获取最清新图书书单数据
     */
    public void getBookTitlesList(final BaseModelCallBack<Boolean> callBack) {
        // The request is sent with an empty JSON object as its body.
        JsonObject json = new JsonObject();
        ApiManager.getInstance().api()
                .getBookTitlesList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookListBean>() {
                    @Override
                    public void onNext(BookListBean bookBean) {
                        super.onNext(bookBean);
                        //保存到本地
                        if (bookBean.getCode().equals("0") && bookBean.getData() != null) {
                            //书单存本地
                            CommonUtils.saveDataToFile(cacheFileName, gson.toJson(bookBean.getData()));
                            // BookBank is given the same list that was just written to the file.
                            BookBank.getInstance().setBookList(bookBean.getData());
                            // The version is stored only after a good list is saved, so a failed
                            // fetch keeps the old version and the next check still sees a
                            // difference. Clearing the field stops a later fetch from storing it
                            // again.
                            if (pendingBookVersion != null) {
                                SaveValueToShared.getInstance().saveToSP("bookVersion"
                                        , pendingBookVersion);
                                pendingBookVersion = null;
                            }
                        }

                        // This reports the same condition that decided the save: true only when
                        // code is "0" and data is present.
                        if (callBack != null)
                            callBack.onSuccess(bookBean.getCode().equals("0")
                                    && bookBean.getData() != null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error is reported as onSuccess(false), not through onError.
                        if (callBack != null)
                            callBack.onSuccess(false);
                    }
                });
    }

    /**
     * 获取前期书单
     */
    public void getBooksList(boolean refresh, BaseModelCallBack<Boolean> callBack) {
        // With refresh set, the cache file is skipped and the list always comes from the server.
        if (refresh) {
            getBookTitlesList(callBack);
        } else {
            //先从缓存文件中读取,若没有则请求服务器后并缓存
            List<BookListBean.DataBean> bookList = gson.fromJson(CommonUtils
                            .loadDataFromFile(cacheFileName),
                    new TypeToken<List<BookListBean.DataBean>>() {
                    }.getType());
            // A null or empty result from parsing the cache falls back to a server fetch, and that
            // fetch writes a new cache.
            if (bookList != null && bookList.size() > 0) {
                BookBank.getInstance().setBookList(bookList);
                if (callBack != null) {
                    // A cache hit reports true without asking the server about updates.
                    callBack.onSuccess(true);
                }

            } else {//重新获取
                getBookTitlesList(callBack);
            }
        }
    }

}
