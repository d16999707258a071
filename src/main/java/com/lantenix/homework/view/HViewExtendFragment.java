/*
 * Runs a homework exercise made of timed rounds, one per entry of types, in a fixed order on one
 * shared view. Each round starts in startTrain, which builds the trainer for the current type on
 * first use and starts it. A delayed message to ViewExtendHandler ends the round after timelimit
 * milliseconds. The handler then stops the round and either advances curTypeIndex and starts the
 * next one or, after the last, records the elapsed seconds and posts an event asking for the next
 * homework question. The hosting activity supplies type, level and total time through
 * setViewExtendParams, and onDestroyView tears down the trainers and pending messages.
 */
package com.lantenix.homework.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.training.TrainingActivity;
import com.lantenix.training.viewextend.ArrowExtendTrain;
import com.lantenix.training.viewextend.CircleMoveTrain;
import com.lantenix.training.viewextend.LeftRightExtendTrain;
import com.lantenix.training.viewextend.QuickComputeTrain;
import com.lantenix.training.viewextend.RectangleExtendTrain;
import com.lantenix.training.viewextend.WuduyououTrain;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets its parameters from HomeworkTrain2Activity through the OnViewExtendTrain callback rather
 * than through fragment arguments.
 */
public class HViewExtendFragment extends TrainBaseFragment implements HomeworkTrain2Activity.OnViewExtendTrain {

    @BindView(R.id.train_ve_iv_countdown)
    ImageView trainVeIvCountdown;
    @BindView(R.id.train_ve_ll_content)
    LinearLayout trainVeLlContent;
    @BindView(R.id.train_ve_btn_play)
    Button trainVeBtnPlay;
    @BindView(R.id.train_ve_btn_back)
    Button trainVeBtnBack;

    /**
     * Read by onResume, onStop and stopTrain; startTrain overwrites it with types[curTypeIndex],
     * so the value from setViewExtendParams only lasts until a round starts.
     */
    private String trainType = "circlemove";
    private String trainLevel = "一般";
    private boolean isTraining = false;

    /**
     * Order of the rounds; its length also divides the total time, so three entries give each
     * round a third.
     */
    private String[] types = {"circlemove", "arrow", "rectangle"};

    /**
     * Index into types of the current round; only the handler advances it, and types.length - 1
     * marks the last round.
     */
    private int curTypeIndex = 0;

    private View rootView;
    /**
     * Each trainer is built on first use with rootView and the level at that moment, then reused
     * across rounds until onDestroyView clears it.
     */
    private CircleMoveTrain circleMoveTrain;
    private WuduyououTrain wuduyououTrain;
    private QuickComputeTrain quickComputeTrain;
    private ArrowExtendTrain arrowExtendTrain;
    private LeftRightExtendTrain leftRightExtendTrain;
    private RectangleExtendTrain rectangleExtendTrain;

    private ViewExtendHandler viewExtendHandler;

    /**
     * Milliseconds per round, not the total seconds passed in.
     */
    private int timelimit;

    /**
     * Set when the view is created; the handler subtracts it after the last round to get the time
     * for the whole exercise.
     */
    private long readStartTime;
    private long readTime;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the click handler to this root; the inherited unbinder
        // keeps the binding so it can be released later.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        readStartTime = System.currentTimeMillis();

        // Created before extendTrain, which posts to it.
        viewExtendHandler = new ViewExtendHandler(this);
        trainVeBtnPlay.setVisibility(View.GONE);

        // A restored fragment's view is made before its screen is in a window (startTrain needs
        // isVisible) and before the activity hands the parameters on again, so its rounds start in
        // setViewExtendParams.
        if (savedInstanceState == null) {
            extendTrain();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_viewextend;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Background music plays for every type but the two named here; onStop uses the same test,
        // so each pause matches a play.
        if (!TextUtils.equals(trainType, "two") && !TextUtils.equals(trainType, "quickcompute")) {
            SoundPoolUtil.getInstance().playBgMusic();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!TextUtils.equals(trainType, "two") && !TextUtils.equals(trainType, "quickcompute")) {
            SoundPoolUtil.getInstance().pauseBgMusic();
        }
    }

    @OnClick({R.id.train_ve_btn_back, R.id.train_ve_btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_ve_btn_back:
                back();
                break;
            case R.id.train_ve_btn_play:
                // The play button toggles between stopping and starting the current round.
                if (isTraining) {
                    stopTrain();
                } else {
                    startTrain();
                }
                break;
        }
    }

    /**
     * 设置训练参数
     *
     * @param trainType  训练方式
     * @param trainLevel 训练难度
     * @param timelimit  总时长（秒），平均分配给每种训练
     */
    @Override
    public void setViewExtendParams(String trainType, String trainLevel, int timelimit) {
        this.trainType = trainType;
        this.trainLevel = trainLevel;
        // Integer math in milliseconds: 90 s gives 90 * 1000 / 3 = 30000 ms per round, and 100 s
        // gives 33333 ms with the remainder dropped.
        this.timelimit = timelimit * 1000 / types.length;
        // Only a restored fragment has its view here with no round run yet.
        if (rootView != null && !isTraining && curTypeIndex == 0) {
            extendTrain();
        }
    }

    /**
     * 显示倒计时，如3、2、1开始训练
     */
    private void showCountDown() {
        trainVeIvCountdown.setVisibility(View.VISIBLE);
        // The image's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainVeIvCountdown.getBackground();
        animationDrawable.start();
        // Three seconds with one-second ticks; the ticks do nothing and only onFinish acts.
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Releases the shared countdown singleton before the round starts.
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainVeIvCountdown.setVisibility(View.GONE);

                startTrain();
            }
        });
    }

    private void extendTrain() {
        startTrain();
        // Schedules the end of this round, which the handler's case 1 processes; while timelimit
        // is still 0 the message is due at once.
        viewExtendHandler.sendEmptyMessageDelayed(1, timelimit);
    }

    /**
     * 开始训练
     */
    private void startTrain() {
        // Leaves all state unchanged when the fragment is off screen or detached, so no trainer is
        // built against a hidden view.
        if (!isVisible() || isDetached())
            return;

        isTraining = true;
        trainVeBtnPlay.setBackgroundResource(R.drawable.img_pause_green);
        trainVeLlContent.setVisibility(View.VISIBLE);

        // The current index picks the type; for example curTypeIndex 1 gives "arrow".
        trainType = types[curTypeIndex];
        switch (trainType) {
            case "circlemove":
                if (circleMoveTrain == null) {
                    circleMoveTrain = new CircleMoveTrain(rootView, trainLevel);
                }
                circleMoveTrain.startTrain();
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
            case "two":
                if (wuduyououTrain == null) {
                    wuduyououTrain = new WuduyououTrain(rootView, trainLevel);
                }
                wuduyououTrain.startTrain();
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
            case "quickcompute":
                if (quickComputeTrain == null) {
                    quickComputeTrain = new QuickComputeTrain(rootView, (TrainingActivity) getActivity(), trainLevel);
                }
                quickComputeTrain.startTrain();
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
            case "arrow":
                if (arrowExtendTrain == null) {
                    arrowExtendTrain = new ArrowExtendTrain(rootView, trainLevel);
                }
                arrowExtendTrain.startTrain();
                // The back button's background depends on the exercise: black for arrow and
                // left_right, green for rectangle, and unchanged for the rest.
                trainVeBtnBack.setBackgroundResource(R.drawable.img_back_black);
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
            case "left_right":
                if (leftRightExtendTrain == null) {
                    leftRightExtendTrain = new LeftRightExtendTrain(rootView, trainLevel);
                }
                leftRightExtendTrain.startTrain();
                trainVeBtnBack.setBackgroundResource(R.drawable.img_back_black);
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
            case "rectangle":
                if (rectangleExtendTrain == null) {
                    rectangleExtendTrain = new RectangleExtendTrain(rootView, trainLevel);
                }
                rectangleExtendTrain.startTrain();
                trainVeBtnBack.setBackgroundResource(R.drawable.img_back_green);
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
        }
    }

    private void stopTrain() {
        // Same guard as startTrain, so a hidden fragment keeps isTraining as it was.
        if (!isVisible() || isDetached())
            return;

        isTraining = false;
        trainVeLlContent.setVisibility(View.GONE);
        trainVeBtnPlay.setBackgroundResource(R.drawable.img_play_green);

        // Destroys the running trainer but keeps the object, so a later startTrain of the same
        // type restarts it; only these three types are handled here.
        switch (trainType) {
            case "circlemove":
                circleMoveTrain.destroy();
                break;
            case "arrow":
                arrowExtendTrain.destroy();
                break;
            case "rectangle":
                rectangleExtendTrain.destroy();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared countdown singleton along with the trainers.
        CoundDownUtils.getInstance().destroy();

        // Each trainer is destroyed and nulled, so a recreated view builds new ones around its new
        // rootView.
        if (circleMoveTrain != null) {
            circleMoveTrain.destroy();
            circleMoveTrain = null;
        }

        if (wuduyououTrain != null) {
            wuduyououTrain.destroy();
            wuduyououTrain = null;
        }

        if (quickComputeTrain != null) {
            quickComputeTrain.destroy();
            quickComputeTrain = null;
        }

        if (arrowExtendTrain != null) {
            arrowExtendTrain.destroy();
            arrowExtendTrain = null;
        }

        if (leftRightExtendTrain != null) {
            leftRightExtendTrain.destroy();
            leftRightExtendTrain = null;
        }

        if (rectangleExtendTrain != null) {
            rectangleExtendTrain.destroy();
            rectangleExtendTrain = null;
        }

        // All trainers that held rootView have been destroyed and cleared above, and no round
        // ends or starts after the view is gone.
        viewExtendHandler.removeCallbacksAndMessages(null);
        // Part of the condition setViewExtendParams checks before it starts a round on a recreated
        // view.
        isTraining = false;
        rootView = null;
    }


    /**
     * Static and holding only a weak reference, so a queued delayed message does not keep the
     * fragment reachable.
     */
    private static class ViewExtendHandler extends Handler {

        WeakReference<HViewExtendFragment> weakViewExtend;

        public ViewExtendHandler(HViewExtendFragment viewExtend) {
            weakViewExtend = new WeakReference<>(viewExtend);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HViewExtendFragment viewExtend = weakViewExtend.get();
            // A collected fragment means the exercise is gone, so the message is dropped.
            if (viewExtend == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    viewExtend.stopTrain();
                    // After the round at index 2, the last of three, the exercise finishes;
                    // otherwise the next index starts with its own delay.
                    if (viewExtend.curTypeIndex == viewExtend.types.length - 1) {
                        SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                        // Elapsed time since onViewCreated, saved in whole seconds: 95400 ms
                        // stores 95.
                        viewExtend.readTime = System.currentTimeMillis() - viewExtend.readStartTime;
                        TrainUtils.saveHomeTime("apparent2",(int) (viewExtend.readTime / 1000));
                        // Announces that the exercise is done, so a subscriber can move to the
                        // next question.
                        EventBus.getDefault().post(new MessageEvent("nextHomeworkQuestion"));
                    } else {
                        viewExtend.curTypeIndex++;
                        viewExtend.extendTrain();
                    }
                    break;
            }
        }
    }

}
