/*
 * Runs a circle-movement training step. When the view is created it plays an intro sound, and six
 * seconds later it swaps the tag image for the start panel. Start hides the panel, plays a
 * three-second countdown animation, then builds NewCircleMoveTrain on the root view and starts it.
 * The trainer's outcome returns as EventBus messages in onMessage: a pass is recorded through
 * TrainUtils, a failure is reported through LearnPresenter, and both post "gotoLearn7".
 * trainLevel, set through setLearnClass, feeds each of these steps.
 */
package com.lantenix.learn;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.learn.contract.LearnContract;
import com.lantenix.learn.presenter.LearnPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class LearnViewExtendFragment extends TrainBaseFragment
        implements LearnActivity.onLearnClassStatus, LearnContract.LearnPutView {

    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.layout_info)
    ConstraintLayout mLayoutInfo;
    @BindView(R.id.train_ve_iv_countdown)
    ImageView trainVeIvCountdown;
    @BindView(R.id.train_ve_ll_content)
    LinearLayout trainVeLlContent;

    private NewCircleMoveTrain circleMoveTrain;// 圆移动训练

    /**
     * Stays "1" unless setLearnClass changes it; it is read when the trainer is built and when
     * results are saved or uploaded.
     */
    private String trainLevel = "1";
    private int timelimit = 30000;

    /**
     * Set when training starts; onStop and onDestroy pause the background music only while it is
     * true.
     */
    private boolean isTraining = false;// 是否正在训练
    private int curTypeIndex = 0;// 当前类型的索引

    private ViewExtendHandler viewExtendHandler;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and binding happens here so the fields are set before
        // onViewCreated; the unbinder is kept in the inherited field.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewExtendHandler = new ViewExtendHandler(this);
        SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearnExtendId);
        // 提示显示结束后展示开始说明
        viewExtendHandler.sendEmptyMessageDelayed(2, 6000);
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        // A pass records the level as passed, then moves to the next step.
        if (event.getId().equals(NewCircleMoveTrain.HCircleMoveTrainPassed)) {
            TrainUtils.saveLearnExtend(trainLevel, true);
            nextTest();
        }

        // A failure is uploaded and the step moves on at once, without waiting for the upload's
        // result.
        if (event.getId().equals(NewCircleMoveTrain.HCircleMoveTrainError)) {
            uploadViewExtendFailed();
            nextTest();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isTraining) {
            SoundPoolUtil.getInstance().pauseBgMusic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isTraining) {
            SoundPoolUtil.getInstance().pauseBgMusic();
        }
    }

    @OnClick(R.id.iv_btn_start_learn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_start_learn:// 开始训练按钮
                mLayoutInfo.setVisibility(View.GONE);
                showCountDown();
                break;
        }
    }

    private void showCountDown() {
        trainVeIvCountdown.setVisibility(View.VISIBLE);
        // The countdown image's background is cast to AnimationDrawable, and its frames play while
        // the 3000 ms timer runs.
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainVeIvCountdown.getBackground();
        animationDrawable.start();
        long countDown = 3000;
        // 3000 ms in 1000 ms steps; onTick does nothing, and only onFinish matters.
        CoundDownUtils.getInstance().countDown(countDown, 1000, new CoundDownUtils.OnCountDown() {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainVeIvCountdown.setVisibility(View.GONE);
                startTrain();
            }
        });
    }

    private void startTrain() {
        // If the fragment was hidden or detached during the countdown, training does not start and
        // isTraining stays false.
        if (isVisible() && !isDetached()) {
            isTraining = true;
            trainVeLlContent.setVisibility(View.VISIBLE);
            // The trainer is reused while it exists, and trainLevel reaches it only at
            // construction; onDestroyView clears it, so a new view gets a new trainer.
            if (circleMoveTrain == null) {
                circleMoveTrain = new NewCircleMoveTrain(rootView, trainLevel);
            }
            circleMoveTrain.startHTrain();
        }
    }

    @Override
    public void setLearnClass(String level) {
        trainLevel = level;
    }

    /**
     * 圆移动训练失败
     */
    private void uploadViewExtendFailed() {
        // A new presenter is created for each failure; its callback arrives in onPutLearnInfo,
        // which ignores the result.
        LearnPresenter presenter = new LearnPresenter(this);
        presenter.putLearnInfo(trainLevel, "1", "2", "0", "2", "2");
    }

    @Override
    public void onPutLearnInfo(boolean isSuccess, String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the shared timer here keeps its onFinish from touching views that have been
        // torn down.
        CoundDownUtils.getInstance().destroy();
        if (circleMoveTrain != null) {
            circleMoveTrain.destroy();
            circleMoveTrain = null;
        }
        // rootView is only needed to build the trainer, so it is dropped with the view.
        rootView = null;
    }

    /**
     * Being static, the handler holds no implicit fragment reference; the weak reference lets the
     * fragment be collected while the six-second message is still pending.
     */
    private static class ViewExtendHandler extends Handler {
        WeakReference<LearnViewExtendFragment> weakViewExtend;

        public ViewExtendHandler(LearnViewExtendFragment context) {
            weakViewExtend = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LearnViewExtendFragment extend = weakViewExtend.get();
            if (extend != null){
                if (msg != null && msg.what == 2) {
                    // The views may already be unbound when the delayed message arrives, so each
                    // is null-checked.
                    if (extend.mIvTag != null) {
                        extend.mIvTag.setVisibility(View.GONE);
                    }
                    if (extend.mLayoutInfo != null) {
                        extend.mLayoutInfo.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void nextTest() {
        // Both pass and failure lead here, posting "gotoLearn7" on the default EventBus.
        EventBus.getDefault().post(new MessageEvent("gotoLearn7"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_view_extend;
    }
}
