/*
 * Shows a paged list of live courses beside a video player and loads the chosen course into the
 * player. initView builds the adapter and sets up the player, then requests page 1. requestData
 * fetches pages through ApiManager on an io thread and handles the result on the main thread: a
 * refresh replaces the list and a load-more appends to it. The first course of each refresh, or
 * any clicked course, goes through setVideoPlayer. That method fills the teacher, time and content
 * labels and lets the player start only when the status is "1". mCurPage, mCid and mLiveModel are
 * shared by these paths.
 */
package com.lantenix.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseListResponse;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.LiveResponse;
import com.lantenix.bean.LiveStatusModel;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveFragment extends BaseFragment {
    @BindView(R.id.layout_root)
    ConstraintLayout mLayoutRoot;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.layout_none)
    ConstraintLayout mLayoutNone;
    @BindView(R.id.layout_live)
    ConstraintLayout mLayoutLive;
    @BindView(R.id.gsy_player)
    StandardGSYVideoPlayer mVideoPlayer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Created in initVideoPlayer and released in onDestroy.
     */
    private OrientationUtils mOrientationUtils;
    private LiveAdapter mAdapter;
    /**
     * Handed to the adapter at creation. A refresh replaces this reference with the response list
     * and passes it through setNewData, so the field then matches the adapter's data.
     */
    private List<LiveResponse> mList = new ArrayList<>();
    /**
     * 1-based number of the last requested page. A refresh resets it to 1. A load-more raises it
     * first and lowers it again on failure, so the same page is asked for next time.
     */
    private int mCurPage = 1;
    /**
     * Id of the course shown in the player, sent as "cid" by getLiveStatus. It stays "0" until a
     * refresh or a click picks a course.
     */
    private String mCid = "0";
    /**
     * Thumbnail view shown by the player before playback; the same view is reused across courses.
     */
    private ImageView mImageView;
    /**
     * Course currently in the player. getLiveStatus reads its fields, so a refresh or a click must
     * set it before that call.
     */
    private LiveResponse mLiveModel;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged( hidden );
        // Each time the fragment becomes visible again, the list reloads from page 1 with the
        // loading indicator, as on first show.
        if(!hidden){
            requestData(true,true);
        }
    }

    private void initView(){
        // The order matters: requestData reads mAdapter, and a successful refresh calls
        // setVideoPlayer, which needs the player and its thumbnail set up.
        initRecyclerView();
        initVideoPlayer();
        requestData(true,true);
    }

    private void initRecyclerView(){
        mAdapter = new LiveAdapter(mList);
        // Load-more fires when the list reaches its end and asks for the next page.
        // Pull-to-refresh asks for page 1 without the full-screen loading indicator.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(false,false);
            }
        },mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                // The clicked course becomes the player's course and the target of getLiveStatus.
                LiveResponse model = (LiveResponse) adapter.getData().get(position);
                if (model != null) {
                    mCid = model.id;
                    mLiveModel = model;
                    setVideoPlayer(model.Url,model.roomName,model.bigPhoto,model.teacher,model.displayTime,model.content,model.displayStatus);
                }


                // Afterwards exactly one item, the clicked one, is checked. notifyDataSetChanged
                // then redraws every row so the old selection frame disappears.
                for(int i = 0;i<mAdapter.getData().size();i++){
                    if(i == position){
                        mAdapter.getData().get(i).isChecked = true;
                    }else{
                        if(mAdapter.getData().get(i).isChecked){
                            mAdapter.getData().get(i).isChecked = false;
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(false, true);
            }
        });
    }

    /**
     * isFrist shows the loading indicator and hides both content layouts before the call.
     * isRefresh chooses page 1 and list replacement over the next page and appending. The callers
     * pass (true,true) on show, (false,true) on pull-to-refresh and (false,false) on load-more.
     */
    private void requestData(boolean isFrist, boolean isRefresh){
        if(isFrist){
            if(mLoading != null)
                mLoading.setVisibility(View.VISIBLE);
            mLayoutLive.setVisibility(View.GONE);
            mLayoutNone.setVisibility(View.GONE);
            // The root height read here drives LiveAdapter's row sizing. It is 0 if the layout has
            // not been measured yet, which the success path patches.
            mAdapter.height = mLayoutRoot.getHeight();
        }
        JsonObject param = new JsonObject();

        // Without a user id no request is sent and the indicators are reset. mCurPage is left as
        // it was, because it only changes after this check.
        if(TextUtils.isEmpty(TrainUtils.getUserId())) {
            ToastUtils.showMessage("未知错误，请重新登录");
            if(isFrist) {
                if (mLoading != null)
                    mLoading.setVisibility(View.GONE);
                mLayoutNone.setVisibility(View.VISIBLE);
            }
            if(isRefresh) {
                mRefreshLayout.setRefreshing(false);
            } else {
                mAdapter.loadMoreFail();
            }
            return;
        }
        param.addProperty("studentId", TrainUtils.getUserId());
        if(isRefresh) {
            mCurPage = 1;
        } else {
            mCurPage++;
        }
        param.addProperty("page", String.valueOf(mCurPage));
        ApiManager.getInstance().api().getLiveCourseList(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<BaseListResponse<List<LiveResponse>>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<List<LiveResponse>>> model) {
                        super.onNext(model);
                        try {
                            if(isFrist && mLoading != null)
                                mLoading.setVisibility(View.GONE);
                            if(isRefresh && mRefreshLayout != null)
                                mRefreshLayout.setRefreshing(false);
                            // A reply counts as success only when code is "0" and success is
                            // "true"; anything else shows the server's msg.
                            if (model.code.equals("0") && model.success.equals("true")) {
                                if (isRefresh) {//刷新
                                    if (model.data == null || model.data.data == null || model.data.data.size() == 0) {
                                        mLayoutLive.setVisibility(View.GONE);
                                        mLayoutNone.setVisibility(View.VISIBLE);
                                    } else {
                                        mLayoutLive.setVisibility(View.VISIBLE);
                                        // Fallback for an unmeasured root: 735 gives rows 156 px
                                        // high in LiveAdapter.
                                        if(mAdapter.height == 0)
                                            mAdapter.height = 735;
                                        mList = model.data.data;

                                        // The first course is checked and loaded into the player,
                                        // so each refresh resets the selection to the top.
                                        if (mList.size() >= 1) {
                                            mList.get(0).isChecked = true;
                                            LiveResponse response = model.data.data.get(0);
                                            mCid = response.id;
                                            mLiveModel = response;
                                            setVideoPlayer(response.Url,response.roomName,response.bigPhoto,response.teacher,response.displayTime,response.content,response.displayStatus);
                                        }

                                        mAdapter.setNewData(mList);
                                        // A first page of fewer than 10 items is taken as the
                                        // whole list, so load-more is ended.
                                        if (mList.size() < 10)
                                            mAdapter.loadMoreEnd(true);
                                    }
                                } else {//加载更多
                                    // An empty page ends load-more. Otherwise the rows are
                                    // appended and load-more stays open for the following page.
                                    if (model.data == null || model.data.data == null || model.data.data.size() == 0) {
                                        mAdapter.loadMoreEnd(true);
                                    } else {
                                        mAdapter.addData(model.data.data);
                                        mAdapter.loadMoreComplete();
                                    }
                                }
                            } else {
                                if (isRefresh) {
                                    mLayoutLive.setVisibility(View.GONE);
                                    mLayoutNone.setVisibility(View.VISIBLE);
                                } else {
                                    // Undoes this request's increment so the next load-more asks
                                    // for the same page.
                                    mCurPage--;
                                    mAdapter.loadMoreFail();
                                }
                                ToastUtils.showMessage(model.msg);
                            }
                        } catch (Exception e) {
                            // Any exception while updating the views is printed and dropped inside
                            // the callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            // Mirrors the failure branch of onNext, and on load-more also takes
                            // back the page increment.
                            if(isFrist) {
                                if (mLoading != null)
                                    mLoading.setVisibility(View.GONE);
                                mLayoutNone.setVisibility(View.VISIBLE);
                            }
                            if(isRefresh) {
                                mRefreshLayout.setRefreshing(false);
                            } else {
                                mCurPage--;
                                mAdapter.loadMoreFail();
                            }
                            ToastUtils.showMessage("获取直播界失败，请重新获取");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    private void initVideoPlayer(){
        // Default thumbnail before any course is chosen; CENTER_CROP fills the player area.
        mImageView = new ImageView(getActivity());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setImageResource(R.drawable.img_live_bg);
        mVideoPlayer.setThumbImageView(mImageView);
        mVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mOrientationUtils = new OrientationUtils(getActivity(), mVideoPlayer);
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });
        mVideoPlayer.setIsTouchWiget(false);
        mVideoPlayer.hideSmallVideo();
    }

    /**
     * Fills the labels and points the player at mUrl with roomName as its title. The player is set
     * up here but not started.
     */
    private void setVideoPlayer(String mUrl,String roomName,String img,String teacher,String displayTime, String content,String displayStatus){
        mTvName.setText("主讲老师："+teacher);
        mTvTime.setText("直播时间："+displayTime);
        mTvContent.setText("主讲内容："+content);

        mVideoPlayer.setUp(mUrl, false, roomName);
        // Rebuilds the thumbnail view if it is absent, so Glide always has a target.
        if(mImageView == null){
            mImageView = new ImageView(getActivity());
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if(!TextUtils.isEmpty(img)){
            Glide.with(this).load(img).into(mImageView);
        }else
            mImageView.setImageResource(R.drawable.img_live_bg);
        // Clears the old thumbnail before attaching the reloaded view again.
        mVideoPlayer.clearThumbImageView();
        mVideoPlayer.setThumbImageView(mImageView);
        // Status "1" enables both the thumbnail tap and the start button; any other value disables
        // both, so a course that is not live cannot be started. displayStatus must not be null.
        if(!displayStatus.equals("1")){
            mVideoPlayer.setThumbPlay(false);
            mVideoPlayer.getStartButton().setVisibility(View.GONE);
        }else{
            mVideoPlayer.setThumbPlay(true);
            mVideoPlayer.getStartButton().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players held by GSYVideoManager, then the orientation listener if
        // initVideoPlayer ran.
        GSYVideoManager.releaseAllVideos();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
    }

    /**
     * Asks the server whether course mCid is live and shows a loading dialog until the reply
     * arrives. If the status is "1", mLiveModel is reloaded into the player with its status forced
     * to "1", which enables starting. Otherwise a toast is shown.
     */
    private void getLiveStatus() {
        showLoadingDialog();
        JsonObject param = new JsonObject();
        param.addProperty("cid", mCid);
        ApiManager.getInstance().api().getLiveStatus(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<LiveStatusModel>>() {
                    @Override
                    public void onNext(BaseResponse<LiveStatusModel> model) {
                        super.onNext(model);
                        hideLoadingDialog();
                        if (model.code.equals("0") && model.success.equals("true")) {
                            if (model.data != null) {
                                if(model.data.displayStatus.equals("1")){
                                    setVideoPlayer(mLiveModel.Url,mLiveModel.roomName,mLiveModel.bigPhoto,mLiveModel.teacher,mLiveModel.displayTime,mLiveModel.content,"1");
                                }else{
                                    showToast("未开播");
                                }
                            } else {
                                showToast("获取直播间失败");
                            }
                        } else {
                            showToast("获取直播间失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("获取直播间失败");
                    }
                });
    }

    /**
     * Builds a debug string from each field declared directly on the object's class, skipping
     * inherited fields. Each field is written as name=value followed by "|", and Date values use
     * yyyy-MM-dd HH:mm:ss. For fields a=1 and b=null the string ends "a=1|b=null|]". If reading a
     * field throws, its stack trace is printed and its entry may be left without a value or
     * separator.
     */
    public static String getString(Object object) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer buffer = new StringBuffer();
        buffer.append("该Bean的字符串数据[");
        for (Field field : object.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                buffer.append(field.getName());
                buffer.append("=");
                if (field.get(object) instanceof Date) {
                    buffer.append(dateFormat.format(field.get(object)));
                } else {
                    buffer.append(field.get(object));
                }
                buffer.append("|");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        buffer.append("]");
        return buffer.toString();
    }
}
