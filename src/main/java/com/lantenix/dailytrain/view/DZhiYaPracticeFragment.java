/*
 * Shows a five-column grid of fifteen fixed labels numbered 4 to 18. A tap requests the matching
 * word books for the current student from the server. A non-empty reply is listed in a four-column
 * dialog, and choosing a book there starts ZhiYaTestActivity with the type and the book's id. The
 * running request is kept in mBookItemsSubscription so it can be cancelled when the view is torn
 * down.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.base.OnItemClickListener;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.NWordsListModel;
import com.lantenix.dailytrain.view.adapter.NWordsBookItemAdapter;
import com.lantenix.dailytrain.view.adapter.ZhiYaItemAdapter;
import com.lantenix.other.IntentKey;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.training.ZhiYaTestActivity;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.NWrodDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DZhiYaPracticeFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ZhiYaItemAdapter mAdapter;

    /**
     * Holds only the latest request, since each tap overwrites it.
     */
    private Subscription mBookItemsSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_zhiya;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late reply from showing a dialog or toast after the view is gone.
        if (mBookItemsSubscription != null) {
            mBookItemsSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void initView() {
        mAdapter = new ZhiYaItemAdapter(getContext(), R.layout.item_zhiya);
        // With 5 columns, the 15 labels fill exactly three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerView.setAdapter(mAdapter);
        List<String> list = new ArrayList<>();
        list.add("4字指法");
        list.add("5字指法");
        list.add("6字指法");
        list.add("7字指法");
        list.add("8字指法");
        list.add("9字指法");
        list.add("10字指法");
        list.add("11字指法");
        list.add("12字指法");
        list.add("13字指法");
        list.add("14字指法");
        list.add("15字指法");
        list.add("16字指法");
        list.add("17字指法");
        list.add("18字指法");
        mAdapter.setData(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For trial accounts only position 0 (type "4") passes, and any other tap just
                // shows a message.
                if (IntentKey.isTrailAccount && position > 0) { //体验版只有4字指法可以使用
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                // The grid position maps to the type string by adding 4: position 0 sends "4" and
                // position 14 sends "18", matching the label numbers.
                getBookItems(String.valueOf(position + 4));
            }
        });
    }

    /**
     * Sends a JSON body holding the type and the student id. The request runs on the io scheduler
     * and results are handled on the main thread, so the callbacks may touch views.
     */
    private void getBookItems(final String type) {
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.addProperty("studentId", TrainUtils.getUserId());
        mBookItemsSubscription = ApiManager.getInstance().api().getNWords(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<List<NWordsListModel>>>() {
                    @Override
                    public void onNext(BaseResponse<List<NWordsListModel>> response) {
                        super.onNext(response);
                        // Success needs code "0", success "true" and a non-empty data list. A null
                        // or empty list gets the same message as a failure.
                        if (response.code.equals("0") && response.success.equals("true") &&
                                response.data != null && response.data.size() > 0) {
                            showZhiYaBook(response.data, type);
                        } else {
                            ToastUtils.showMessage("暂无可练习的资料！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parse errors show the same no-material message as an empty
                        // result.
                        ToastUtils.showMessage("暂无可练习的资料！");
                    }
                });
    }

    /**
     * Builds the dialog from the dialog_nword layout and fills its recycler with the returned
     * books. type is final so the click listener can pass it on.
     */
    private void showZhiYaBook(List<NWordsListModel> data, final String type) {
        View view = ResourceHelper.getView(R.layout.dialog_nword);
        NWrodDialog.Builder builder = new NWrodDialog.Builder(getActivity(), R.style.dialog_theme);
        final NWrodDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView act_select_recyclerview = view.findViewById(R.id.recycler_view);
        final NWordsBookItemAdapter adapter = new NWordsBookItemAdapter(view.getContext(), data);
        act_select_recyclerview.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        act_select_recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a null list, a null entry or a missing bookId. In those cases the
                // dialog stays open and a message is shown.
                if (adapter.dataList != null && adapter.dataList.get(position) != null &&
                        ((NWordsListModel) adapter.dataList.get(position)).bookId != null) {
                    ZhiYaTestActivity.start(getContext(), type, ((NWordsListModel) adapter.dataList.get(position)).bookId);
                    // The dialog is dismissed only after the activity has been started for a valid
                    // book.
                    dialog.dismiss();
                } else {
                    ToastUtils.showMessage("没有获取到图书ID");
                }
            }
        });
        // The window calls bracket show(): focusNotAle runs before it, and hideNavigationBar and
        // clearFocusNotAle run after. Each is skipped when getWindow returns null.
        if (dialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();
        if (dialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }
}
