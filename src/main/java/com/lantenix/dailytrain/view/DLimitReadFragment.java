/*
 * Shows the timed-reading courses as six items in a three-column grid, marks which ones are open
 * from the server's progress, and starts LimitTestReadActivity for a tapped course. getData asks
 * the API for the student's course info. It runs when the view is created, when the fragment is
 * shown again, and when an "updateLimitEvent" message arrives. setData turns that reply into the
 * six adapter items. A tap requests that course's record through getCourseInfo. The record request
 * is stored so onDestroyView can cancel it.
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

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.base.OnItemClickListener;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.LimitCourseInfo;
import com.lantenix.dailytrain.view.adapter.LimitReadtemAdapter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.other.IntentKey;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.training.limitread.LimitTestReadActivity;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DLimitReadFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private LimitReadtemAdapter mAdapter;

    /**
     * Holds the most recent course-record request. Each tap replaces it, and onDestroyView cancels
     * it.
     */
    private Subscription mCourseSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_zhiya;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        getData();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops a late reply from hiding the dialog or
        // starting an activity after the view is gone.
        if (mCourseSubscription != null) {
            mCourseSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Once super has run, isHidden() reflects the new state, so data is reloaded only when the
        // fragment becomes visible.
        if(!isHidden()){
            getData();
        }

    }

    @Override
    public void onMessage(MessageEvent messageEvent) {
        super.onMessage(messageEvent);
        // Only messages whose id is "updateLimitEvent" trigger a reload. Every other message is
        // passed to the base class and ignored here.
        if(messageEvent!=null && messageEvent.getId().equals("updateLimitEvent")){
            getData();
        }
    }

    private void initView(){
        mAdapter = new LimitReadtemAdapter(getContext(), R.layout.item_limit);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Trial accounts may open only the first course (position 0). Any later position
                // shows a toast message instead.
                if(IntentKey.isTrailAccount&&position>0){
                    ToastUtils.showMessage("体验版不支持该功能");
                }else {
                    // Positions start at 0 and course numbers at 1, so tapping position 2 requests
                    // course "3".
                    getCourseInfo(String.valueOf(position + 1));
                }
            }
        });
    }

    private void getData(){
        JsonObject json = new JsonObject();
        json.addProperty("studentId", TrainUtils.getUserId());
        ApiManager.getInstance().api().getLimitCourseInfo(json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<LimitCourseInfo>>() {
                    @Override
                    public void onNext(BaseResponse<LimitCourseInfo> baseResponse) {
                        super.onNext(baseResponse);
                        // The call succeeds only when code is "0" and success is "true". Otherwise
                        // a toast is shown. A successful reply with null data leaves the grid
                        // unchanged.
                        if(baseResponse.code.equals("0")&&baseResponse.success.equals("true")){
                            if(baseResponse.data!=null){
                                setData(baseResponse.data);
                            }
                        }else{
                            showToast("连接失败");
                        }
                    }
                });
    }

    private void setData(LimitCourseInfo response){
        // Both fields must be non-empty, or the grid is left as it is. Integer.valueOf below
        // throws for non-numeric text.
        if(StringUtils.isEmpty(response.course)||StringUtils.isEmpty(response.openCourse)){
            return;
        }
        List<LimitCourseInfo> mListData = new ArrayList<>();
        int mOpenCourse = Integer.valueOf(response.course);
        int mCurrentCourse = Integer.valueOf(response.openCourse);
        // Always builds exactly six items. Item i is open only when i is at most both course and
        // openCourse. For example, course "4" and openCourse "2" open items 1 and 2, and items 3
        // to 6 stay closed. Every item also carries the raw strings.
        for (int i = 1; i <= 6; i++) {
            LimitCourseInfo info = new LimitCourseInfo();
            info.openCourse = response.openCourse;
            info.course = response.course;
            if(i<=mOpenCourse&&i<=mCurrentCourse){
                info.isOpen = true;
            }else{
                info.isOpen = false;
            }
            mListData.add(info);
        }

        mAdapter.setData(mListData);
    }

    private void getCourseInfo(final String course){
        // The loading dialog is hidden in both onNext and onError, so it closes on either outcome.
        showLoadingDialog();
        JsonObject json = new JsonObject();
        json.addProperty("studentId", TrainUtils.getUserId());
        json.addProperty("course", course);
        mCourseSubscription = ApiManager.getInstance().api().getLimitCourseRecord(json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<LimitCourseInfo>>() {
                    @Override
                    public void onNext(BaseResponse<LimitCourseInfo> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingDialog();
                        if(baseResponse.code.equals("0")&&baseResponse.success.equals("true")){
                            // Null data means the course has no record yet. The activity then gets
                            // a new item holding only the course number, with the flag set to
                            // false. A returned record is passed with true.
                            if(baseResponse.data==null){
                                LimitCourseInfo data = new LimitCourseInfo();
                                data.course = course;
                                LimitTestReadActivity.start(getActivity(),data,false);
                            }else{
                                LimitTestReadActivity.start(getActivity(),baseResponse.data,true);
                            }
                        }else{
                            showToast("连接失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden before the base error handling runs, so it closes
                        // whatever that handling does.
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }
}
