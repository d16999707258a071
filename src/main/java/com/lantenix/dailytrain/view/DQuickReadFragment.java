/*
 * Shows the quick-read screen: a vertical list of reading levels, tabs linked to a ViewPager of
 * book lists, and a button that clears read marks. Each time the fragment starts, and whenever it
 * is asked with true while the network is connected, getBookList asks the server whether the
 * stored book version is out of date. If it is, the whole BookListModel table is downloaded and
 * replaced, and the new version is stored. Every path that gets an answer then goes through
 * setData, which reads the local database for the selected level and hands four grade lists to the
 * pager adapter. Level clicks and tab changes only re-read the local data. The checkedLevelId
 * field and the per-level flags are shared by the click handlers, getBookList and setData.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.dailytrain.bean.CheckBookUpdateBean;
import com.lantenix.dailytrain.bean.ReadLevel;
import com.lantenix.dailytrain.view.adapter.QuickReadLevelAdapter;
import com.lantenix.dailytrain.view.adapter.QuickReadPagerAdapter;
import com.lantenix.db.Stores;
import com.lantenix.msg.MessageEvent;
import com.lantenix.other.IntentKey;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SpHelper;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DQuickReadFragment extends BaseFragment {


    @BindView(R.id.qk_level_list)
    RecyclerView qkLevelList;
    @BindView(R.id.tab_grade_level)
    XTabLayout tabGradeLevel;
    @BindView(R.id.vp_book_list)
    ViewPager vpBookViewPager;
    @BindView(R.id.btn_reset_read)
    Button btnResetRead;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView ivLoading;

    /**
     * Id of the level picked in the level list, starting at 0. setData uses it as the typeId
     * filter, and getBookList uses it to choose which first-visit flag to check.
     */
    private int checkedLevelId = 0;
    private QuickReadLevelAdapter quickReadLevelAdapter;
    private QuickReadPagerAdapter pagerAdapter;

    /**
     * First-visit flags for level ids 0 to 7 in order: id 0 uses checkedLevel1 and id 7 uses
     * checkedLevel8. getBookList sets a flag the first time it runs for that level. An id outside
     * 0 to 7 matches no case, so it changes no flag and no visibility.
     */
    private boolean checkedLevel1 = false;
    private boolean checkedLevel2 = false;
    private boolean checkedLevel3 = false;
    private boolean checkedLevel4 = false;
    private boolean checkedLevel5 = false;
    private boolean checkedLevel6 = false;
    private boolean checkedLevel7 = false;
    private boolean checkedLevel8 = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passing true means every start checks with the server for a newer book list when the
        // network is connected.
        getBookList(true);//启动这个区域每次都更新
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @OnClick(R.id.btn_reset_read)
    public void onViewClicked() {
        showClearReadDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailytrain_quickread;
    }


    /**
     * Runs from onViewCreated after the base class has set up the view, so the bound views are
     * used here only once they exist.
     */
    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        qkLevelList.setLayoutManager(manager);
        qkLevelList.setHasFixedSize(true);
        quickReadLevelAdapter = new QuickReadLevelAdapter(getContext(), R.layout.layout_quickread_level_item);
        qkLevelList.setAdapter(quickReadLevelAdapter);
        quickReadLevelAdapter.setOnItemClickListener(new QuickReadLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ReadLevel data) {
                // Trial accounts can only use the first level. Any other position shows a toast
                // and leaves the selection as it was.
                if (IntentKey.isTrailAccount && position > 0 ) {
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                // Clicking the level that is already selected returns early, so the same data is
                // not reloaded.
                if (checkedLevelId == data.getId()) return;
                checkedLevelId = data.getId();
                // Passes false, so the books for the new level are read straight from the local
                // database and the server is not asked.
                getBookList(false); //因为这个刷新数据不用再次更新

            }
        });

        tabGradeLevel.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A tab change re-reads all four grade lists from the database for the current
                // level, with no server check.
                getBookList(false);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });

        pagerAdapter = new QuickReadPagerAdapter(getChildFragmentManager());
        vpBookViewPager.setAdapter(pagerAdapter);
        // Links the tabs to the pager pages, so tab titles and selection follow the adapter's
        // pages.
        tabGradeLevel.setupWithViewPager(vpBookViewPager);
        // setData always supplies four grade lists. A limit of 4 keeps up to four pages on each
        // side of the current page alive instead of recreating them.
        vpBookViewPager.setOffscreenPageLimit(4);

        // The reset button is enabled only while TrainUtils reports at least one book as read.
        // onMessage and the dialog's confirm handler keep this state up to date.
        btnResetRead.setEnabled(TrainUtils.hasReadedBook());

    }

    //弹出清除阅读dialog
    private void showClearReadDialog() {
        // Reuses the dialog_logout layout and replaces its content text with the clear-read
        // message. Its cancel and confirm buttons are wired below.
        View customView = ResourceHelper.getView(R.layout.dialog_logout);
        final CustomDialog dialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        ((TextView) customView.findViewById(R.id.dialog_content)).setText(R.string.clear_read_tip);
        Button btn_cancel = customView.findViewById(R.id.logout_btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_confirm = customView.findViewById(R.id.logout_btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the read marks are cleared first, so that refreshPage redraws the
                // pages with no book shown as read. The reset button is then disabled because
                // nothing is left to clear.
                TrainUtils.clearAllReaded();
                pagerAdapter.refreshPage();
                btnResetRead.setEnabled(false);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(customView);
        // focusNotAle is applied to the window before show. After show, the navigation bar is
        // hidden and clearFocusNotAle is called. Each window call is guarded because getWindow can
        // return null.
        if (dialog.getWindow() != null) NavigationBarUtil.focusNotAle(dialog.getWindow());
        dialog.show();
        if (dialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }


    public void getBookList(boolean isCheckUpdateDb) {

        // 每个级别第一次进入时显示加载动画并隐藏书单
        switch (checkedLevelId) {
            case 0:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel1 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel1 ? View.VISIBLE : View.GONE);
                checkedLevel1 = true;
                break;
            case 1:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel2 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel2 ? View.VISIBLE : View.GONE);
                checkedLevel2 = true;
                break;
            case 2:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel3 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel3 ? View.VISIBLE : View.GONE);
                checkedLevel3 = true;
                break;
            case 3:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel4 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel4 ? View.VISIBLE : View.GONE);
                checkedLevel4 = true;
                break;
            case 4:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel5 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel5 ? View.VISIBLE : View.GONE);
                checkedLevel5 = true;
                break;
            case 5:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel6 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel6 ? View.VISIBLE : View.GONE);
                checkedLevel6 = true;
                break;
            case 6:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel7 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel7 ? View.VISIBLE : View.GONE);
                checkedLevel7 = true;
                break;
            case 7:
                if (ivLoading != null)
                    ivLoading.setVisibility(checkedLevel8 ? View.GONE : View.VISIBLE);
                vpBookViewPager.setVisibility(checkedLevel8 ? View.VISIBLE : View.GONE);
                checkedLevel8 = true;
                break;
        }

        // The server check runs only when asked for and the device is connected. Otherwise the
        // stored database contents are shown as they are.
        if (isCheckUpdateDb && NetworkUtils.isConnected()) {
            checkBookIsNeedUpdate();
        } else {
            //直接赋值原始的db数据
            setData();
        }

    }

    /**
     * 请求接口判断是否需要更新数据
     */
    private void checkBookIsNeedUpdate() {

        // The stored book version is sent so that the server can report its latest version for
        // comparison.
        final String currentVersion = SpHelper.getBookVersion();
        JsonObject params = new JsonObject();
        params.addProperty("currentVersion", currentVersion);
        ApiManager.getInstance().api().checkUpdateBooks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CheckBookUpdateBean>() {

                    @Override
                    public void onNext(CheckBookUpdateBean baseResponse) {
                        super.onNext(baseResponse);
                        try {


                            // Boolean.parseBoolean returns true only for "true", ignoring case,
                            // and returns false for null or any other text. Both that flag and
                            // code "0" are needed before the version is compared.
                            Boolean aBoolean = Boolean.parseBoolean(baseResponse.getSuccess());
                            if (aBoolean && baseResponse.getCode().equals("0") && baseResponse.getData() != null) {

                                // A version different from the stored one starts a full download,
                                // which stores that version once the download succeeds. An equal
                                // version goes straight to the local data.
                                if (!baseResponse.getData().getLatestVersion().equals(currentVersion))
                                    getBookList(baseResponse.getData().getLatestVersion());
                                else setData();
                            } else {
                                //直接赋值原始的db数据
                                setData();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A request or network error still shows the local data, so the first-visit
                    // loading indicator is hidden.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        setData();
                    }
                });

    }


    /**
     * 请求数据并保存到本地数据库
     */
    private void getBookList(final String currentVersion) {


        // The currentVersion parameter holds the server's latest version. It is written to
        // SpHelper only after the new list has been saved.
        JsonObject params = new JsonObject();
        ApiManager.getInstance().api().getNewBookLists(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseResponse<List<BookListModel>>>() {
                    @Override
                    public void call(BaseResponse<List<BookListModel>> listBaseResponse) {
                        // doOnNext runs before the subscriber below, and on the main thread
                        // because observeOn comes before it. When the reply has code "0" and data,
                        // the whole table is emptied and then refilled, so books missing from the
                        // reply are removed from the local store.
                        if (listBaseResponse.code.equals("0") && listBaseResponse.data != null) {
                            Stores.db.deleteAll(BookListModel.class);
                            Stores.db.save(listBaseResponse.data);
                        }

                    }
                })


                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {


                    }
                })
                .subscribe(new Action1<BaseResponse<List<BookListModel>>>() {
                    @Override
                    public void call(BaseResponse<List<BookListModel>> listBaseResponse) {
                        // The version is saved only under the same condition that replaced the
                        // table. An unsuccessful reply leaves the old version in place, so the
                        // next check sees a mismatch and downloads again.
                        if (listBaseResponse.code.equals("0") && listBaseResponse.data != null) {
                            SpHelper.putBookVersion(currentVersion);
                            setData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {


                    }
                });

    }


    /**
     * 从本地数据库中查出数据并展示
     */
    private void setData() {

        try {
            // Hides and removes the loading indicator only if it is currently visible, which is
            // the first-visit state set by getBookList.
            if (ivLoading != null && ivLoading.getVisibility() == View.VISIBLE) {
                ivLoading.hide();
                ivLoading.setVisibility(View.GONE);
            }
            vpBookViewPager.setVisibility(View.VISIBLE);

            // Runs four queries, for gradeId "1" to "4", each also filtered by typeId equal to
            // checkedLevelId. For example, with level 3 selected, the first list holds grade 1
            // books of type 3. The lists are passed to the pager adapter in grade order.
            ArrayList<BookListModel> bookListModels1 = Stores.db
                    .query(QueryBuilder.create(BookListModel.class)
                            .whereEquals("gradeId", "1")
                            .whereAppendAnd()
                            .whereEquals("typeId", checkedLevelId));


            ArrayList<BookListModel> bookListModels2 = Stores.db
                    .query(QueryBuilder.create(BookListModel.class)
                            .whereEquals("gradeId", "2")
                            .whereAppendAnd()
                            .whereEquals("typeId", checkedLevelId));


            ArrayList<BookListModel> bookListModels3 = Stores.db
                    .query(QueryBuilder.create(BookListModel.class)
                            .whereEquals("gradeId", "3")
                            .whereAppendAnd()
                            .whereEquals("typeId", checkedLevelId));


            ArrayList<BookListModel> bookListModels4 = Stores.db
                    .query(QueryBuilder.create(BookListModel.class)
                            .whereEquals("gradeId", "4")
                            .whereAppendAnd()
                            .whereEquals("typeId", checkedLevelId));


            pagerAdapter.setData(bookListModels1, bookListModels2, bookListModels3, bookListModels4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        String tag = event.getId();
        switch (tag) {
            // Another screen posts "updateReadState" when read state changes. The pages are
            // redrawn and the reset button is re-enabled if any book is now read.
            case "updateReadState":
                pagerAdapter.refreshPage();
                btnResetRead.setEnabled(TrainUtils.hasReadedBook());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
