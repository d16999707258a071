/*
 * Runs a visual-tracking drill: a picture hops along a fixed path of positions, and the learner
 * counts how often a target picture appeared. A round starts in showCountDown, which loads level
 * timing, the path and a picture pool, picks the target and runs a countdown of 4000 ms with 1000
 * ms ticks. startTrain then hands off to TestHandler, which alternates message 1 (advance the path
 * index after showTime) and message 2 (draw a new picture 100 ms later) until totalTime pictures
 * have been shown. A key press on the answer keyboard posts message 3, and checkAnswer scores the
 * round against counters shared across rounds, moving from the zigzag modes (vm_hz, vm_vz) to the
 * figure-eight modes (vm_h8, vm_v8). Passes are saved through TrainUtils, failures go through
 * LearnPresenter, and the end of the drill is signalled with an EventBus event.
 */
package com.lantenix.learn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.learn.contract.LearnContract;
import com.lantenix.learn.presenter.LearnPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.H8View;
import com.lantenix.widget.HzView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.Z8View;
import com.lantenix.widget.ZzView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for LearnPresenter and takes mode and level from the hosting activity through
 * setViewMoveParams. All round state lives in fields that TestHandler reads and writes on the
 * looper of the thread that created it, which is the UI thread in onViewCreated.
 */
public class LearnViewMoveFragment extends BaseFragment implements LearnActivity.onLearnViewMoveParams,LearnContract.LearnPutView {

    @BindView(R.id.train_vm_ll_content)
    FrameLayout trainVmLlContent;
    @BindView(R.id.test_vm_answerview)
    AnswerKeyboard testVmAnswerview;
    @BindView(R.id.test_vm_ll_countdown)
    ConstraintLayout testVmCountdownView;
    @BindView(R.id.test_vm_ll_finish)
    ResultView resultView;
    @BindView(R.id.iv_yanji)
    ImageView mIvYanJi;
    @BindView(R.id.iv_yanji_continue)
    ImageView mIvYanJiContinue;
    @BindView(R.id.stagetest_countdown_iv)
    ImageView testTargetImg;//倒计时目标图片
    @BindView(R.id.stagetest_countdown_text)
    TextView testCountDownText;//倒计时数字

    /**
     * One track view per mode; startTrain shows the one that matches testType and hides the other
     * three.
     */
    @BindView(R.id.h8_view)
    H8View mH8View;
    @BindView(R.id.hz_view)
    HzView mHzView;
    @BindView(R.id.z8_view)
    Z8View mZ8View;
    @BindView(R.id.zz_view)
    ZzView mZzView;
    /**
     * Container whose size setContentList changes per mode; its layout params are cast to
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    @BindView(R.id.train_vm_layout_hz)
    RelativeLayout trainVmLayoutHz;
    /**
     * The moving picture; its image and its parent-alignment rules change at every step.
     */
    @BindView(R.id.train_vm_hz_iv_01)
    ImageView trainVmIv01;

    /**
     * Intro panels for the zigzag and figure-eight phases; their start buttons are handled in
     * onClickView2.
     */
    @BindView(R.id.layout_info_z)
    ConstraintLayout mLayoutInfoZ;
    @BindView(R.id.layout_info_8)
    ConstraintLayout mLayoutInfo8;

    /**
     * Drives the picture steps and the delayed answer check; set to null in onDestroyView.
     */
    private TestHandler testHandler;//标准测试用handler

    /**
     * Current mode: vm_hz, vm_vz, vm_h8 or vm_v8. startTrain, setContentList and checkAnswer all
     * branch on it.
     */
    private String testType = "vm_hz";
    private String testLevel = "1";
    /**
     * Rounds played and rounds answered right in the zigzag phase. The counts carry over from
     * vm_hz into vm_vz and are never reset here, so the vm_vz target of 4 right includes the 2
     * right answers from vm_hz.
     */
    private int doZTimes = 0;
    private int rightZTimes = 0;
    /**
     * Same counters for the figure-eight phase, shared across vm_h8 and vm_v8.
     */
    private int do8Times = 0;
    private int right8Times = 0;
    private boolean isZFailed = false;
    private boolean is8Failed = false;

    /**
     * Index into curPoint of the current position; it moves by one each step, in either direction
     * for the zigzag modes.
     */
    private int curTime = 0;//当前时刻
    /**
     * Steps already taken in this round; the round ends when it reaches totalTime.
     */
    private int curTotalTime = 0;//当前总时刻
    /**
     * Defaults only; setViewMoveParams overwrites this and showTime for levels 1 to 8.
     */
    private int totalTime = 24;//总时刻
    private int showTime = 500;//滞留时间
    /**
     * True while a zigzag path is being walked back from its last point toward index 0.
     */
    private boolean reverse = false;//是否走反转

    /**
     * Eight candidate pictures; curImgList is rebuilt from them for every round by
     * CommonUtils.getRandomArray.
     */
    private Integer[] imgList = {R.drawable.img_vm_01, R.drawable.img_vm_02, R.drawable.img_vm_03, R.drawable.img_vm_04,
            R.drawable.img_vm_05, R.drawable.img_vm_06, R.drawable.img_vm_07, R.drawable.img_vm_08};
    private Integer[] curImgList;
    /**
     * Times the target has been drawn this round, capped at 9 by getRandomImg; it is the position
     * of the right answer key.
     */
    private int targetImgShowTime = 0;//目标图片已出现的次数
    private int baseSpaceWidth;
    private int baseSpaceHeight;
    /**
     * Each point is {left margin, top margin, anchor}: anchor 0 aligns to the parent's left, 1 to
     * its right, 2 to its top and 3 to its bottom (see setImgPos). Here the picture alternates
     * between left and right while the top margin steps through 0 and the dp_120, dp_240 and
     * dp_360 values, giving 8 points.
     */
    private int[][] hzPoint = {
            {0, 0, 0}, {0, 0, 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_120), 0}, {0, ResourceHelper.getDimension(R.dimen.dp_120), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_240), 0}, {0, ResourceHelper.getDimension(R.dimen.dp_240), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_360), 0}, {0, ResourceHelper.getDimension(R.dimen.dp_360), 1}
    };
    /**
     * Vertical zigzag of 10 points: the picture alternates between bottom and top while the left
     * margin grows from 0 to the dp_720 value.
     */
    private int[][] vzPoint = {
            {0, 0, 3}, {0, 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_180), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_180), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_360), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_360), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_540), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_540), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_720), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_720), 0, 2}
    };
    /**
     * Four points walked in a loop rather than back and forth: left side with the dp_300 top
     * margin, left side at the top, right side with the dp_300 margin, right side at the top.
     */
    private int[][] h8Point = {
            {0, ResourceHelper.getDimension(R.dimen.dp_300), 0}, {0, 0, 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_300), 1}, {0, 0, 1}
    };
    /**
     * Vertical counterpart of h8Point: top edge at left margin 0 and dp_330, then bottom edge at
     * the same two margins.
     */
    private int[][] v8Point = {
            {0, 0, 2}, {ResourceHelper.getDimension(R.dimen.dp_330), 0, 2},
            {0, 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_330), 0, 3},
    };
    /**
     * Empty until setContentList assigns one of the four paths; setImgPos indexes it, so every
     * round must pass through setContentList first.
     */
    private int[][] curPoint = new int[0][];
    private int targetImg;
    /**
     * Expected answer as a string, written by message 3 just before checkAnswer reads it.
     */
    public String answer;
    public String myAnswer;
    private LearnPresenter mPresenter;

    /**
     * Runs the delayed intro-panel reveals; kept apart from testHandler, and both are cleared in
     * onDestroyView.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_view_move;
    }

    /**
     * Hides the chosen intro panel and starts the first round of that phase. vm_vz and vm_v8 are
     * entered later, from the result view's next-level button.
     */
    @OnClick({R.id.iv_start_train_8, R.id.iv_start_train_z})
    public void onClickView2(View v) {
        switch (v.getId()) {
            case R.id.iv_start_train_z:
                mLayoutInfoZ.setVisibility(View.GONE);
                testType = "vm_hz";
                showCountDown();
                break;
            case R.id.iv_start_train_8:
                mLayoutInfo8.setVisibility(View.GONE);
                testType = "vm_h8";
                showCountDown();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handler and presenter are created before the keyboard listener and initView, because
        // callbacks set up here use both.
        testHandler = new TestHandler(this);
        mPresenter = new LearnPresenter(this);
        testVmAnswerview.setOnKeyDownListener(new AnswerKeyboard.OnKeyDownListener() {
            @Override
            public void onKeyDown(Button answerBtn, int position) {
                // A key is right when its position equals the number of target draws; a target
                // drawn 3 times makes key 3 the right one.
                boolean checkAnswerStatus = (position == targetImgShowTime);//验证答案
                answerBtn.setBackgroundResource(checkAnswerStatus ? R.drawable.btn_bg_key_right : R.drawable.btn_bg_key_wrong);
                answerBtn.setText("");
                // On a wrong press the right key is marked as well, so the learner sees the
                // correct count.
                if (!checkAnswerStatus) {
                    testVmAnswerview.setAnswerkeyBg(targetImgShowTime, R.drawable.btn_bg_key_right, "");
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.wrongId);
                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.rightId);
                }
                // The check waits 2000 ms so the coloured keys stay visible; the pressed position
                // travels as a string in message 3.
                Message message = Message.obtain();
                message.what = 3;
                message.obj = "" + position;
                testHandler.sendMessageDelayed(message, 2000);
            }
        });
        initView();
    }

    private void initView() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Width available for horizontal paths: display width minus two dp_50 margins, minus 300
        // px, plus dp_162. The height below uses dp_20 margins the same way, and setContentList
        // sizes the track areas from both.
        baseSpaceWidth = display.getWidth() - ResourceHelper.getDimension(R.dimen.dp_50) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);
        baseSpaceHeight = display.getHeight() - ResourceHelper.getDimension(R.dimen.dp_20) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);
        SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearnZId);
        // After 8000 ms the first image is hidden and the zigzag intro is shown, unless the
        // activity is gone by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isDestroyed()) {
                } else {
                    mIvYanJi.setVisibility(View.GONE);
                    mLayoutInfoZ.setVisibility(View.VISIBLE);
                }

            }
        }, 8000);
        resultView.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int actionCode) {

            }

            @Override
            public void onClickBtnTwo(int actionCode) {
                // Next-level turns vm_hz into vm_vz and vm_h8 into vm_v8; showSuccessState sets
                // this action, and it is the only action this method handles.
                if (actionCode == ResultView.ACTION_NEXT_LEVEL) {
                    resultView.setVisibility(View.GONE);
                    if (testType.equals("vm_hz")) {
                        testType = "vm_vz";
                        showCountDown();
                    } else if (testType.equals("vm_h8")) {
                        testType = "vm_v8";
                        showCountDown();
                    }
                }
            }

            @Override
            public void onClickBtnThree() {

            }
        });
    }
    
    

    /**
     * 测试倒计时动画开始
     */
    private void showCountDown() {
        // Resets the per-round step state; the score counters are left alone so they accumulate
        // across rounds.
        curTime = 0;
        curTotalTime = 0;
        reverse = false;
        targetImgShowTime = 0;
        // Reloads timing, path length and picture pool for the current mode before the path and
        // target are chosen.
        setViewMoveParams(testType, testLevel);
        setContentList();
        // targetImg still holds the previous round's target here, so getRandomImg may count a
        // match against it; the reset on the next line discards that count.
        targetImg = getRandomImg();
        targetImgShowTime = 0;
        testVmAnswerview.setVisibility(View.GONE);
        /**一次测试倒计时**/
        testVmCountdownView.setVisibility(View.VISIBLE);
        testTargetImg.setImageResource(targetImg);
        testCountDownText.setText("3");
        CoundDownUtils.getInstance().countDown(4000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, truncated by the integer cast.
                testCountDownText.setText("" + (int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The countdown helper is released before the moving phase starts.
                CoundDownUtils.getInstance().destroy();
                testVmCountdownView.setVisibility(View.GONE);
                startTrain();
            }
        });
        /**一次测试倒计时**/
    }

    /**
     * 开始训练
     */
    private void startTrain() {
        switch (testType) {
            case "vm_hz":
                mHzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mZzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_vz":
                mZzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_h8":
                mH8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_v8":
                mZ8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mH8View.setVisibility(View.GONE);
                break;
        }
        // Shows the first picture at curPoint[0], since curTime was reset, and schedules message 1
        // after showTime; from here TestHandler drives the round.
        trainVmLlContent.setVisibility(View.VISIBLE);
        trainVmIv01.setVisibility(View.VISIBLE);
        trainVmIv01.setImageResource(getRandomImg());
        setImgPos();
        testHandler.sendEmptyMessageDelayed(1, showTime);
    }

    //显示答案View
    private void showAnswerView() {
        // Reached through message 1 once totalTime pictures have been shown; the keyboard listener
        // set in onViewCreated then takes the answer.
        trainVmLlContent.setVisibility(View.GONE);
        testVmAnswerview.setVisibility(View.VISIBLE);
        testVmAnswerview.setTitle(targetImg, "出现了几次？");
        Log.d("checkAnswer", String.valueOf(targetImgShowTime));
    }

    //普通测试成功的状态
    private void showSuccessState() {
        // The result view offers only button two, wired to ACTION_NEXT_LEVEL, which onClickBtnTwo
        // in initView turns into the vertical variant of the current mode.
        testVmAnswerview.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
        resultView.setTitle(R.string.test_success);
        resultView.setBtnOneVisibility(View.GONE);
        resultView.setBtnTwoVisibility(View.VISIBLE);
        resultView.setBtnTwoAction(ResultView.ACTION_NEXT_LEVEL);
        resultView.setBtnThreeVisibility(View.GONE);
    }

    //随机返回图片
    private Integer getRandomImg() {
        //每一次获取随机图片都要调整低概率，如果目标图片被选中则降频率
        Integer randomImg = CommonUtils.getRandom(curImgList);
        // Comparing the Integer with the int field unboxes it, so this is a value comparison.
        if (randomImg != null) {
            // Each target draw is counted up to 9. Once the count is 9, the target is redrawn up
            // to three times and then by recursion until another picture comes up, so the count
            // never passes 9.
            if (randomImg == targetImg && targetImgShowTime < 9) {
                targetImgShowTime++;
            } else if (randomImg == targetImg) {
                randomImg = CommonUtils.getRandom(curImgList);
                if (randomImg == targetImg) {
                    randomImg = CommonUtils.getRandom(curImgList);
                    if (randomImg == targetImg) {
                        randomImg = CommonUtils.getRandom(curImgList);
                        if (randomImg == targetImg) {
                            randomImg = getRandomImg();
                        }
                    }
                }
            }
            // The last picture of a round is drawn when curTotalTime is totalTime - 1, because
            // startTrain draws at 0 and message 2 draws after each increment. A round with no
            // target so far forces it here, so the answer is at least 1; with totalTime 15 and no
            // target in the first 14 pictures, the 15th becomes the target.
            if (curTotalTime == totalTime - 1 && targetImgShowTime == 0) {
                randomImg = targetImg;
                targetImgShowTime++;
            }
            return randomImg;
        }
        // Returned when getRandom yields null.
        return 0;
    }

    /**
     * Places the picture at curPoint[curTime]. On a round's first step all four parent-alignment
     * rules are cleared, because horizontal anchors only swap left and right and vertical ones
     * only swap top and bottom, so rules from an earlier mode would otherwise stay. For example,
     * hzPoint {0, dp_120, 1} pins the picture to the right edge with the dp_120 value as its top
     * margin.
     */
    private void setImgPos() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) trainVmIv01.getLayoutParams();
        if (curTotalTime == 0) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        int[] point = curPoint[curTime];
        switch (point[2]) {
            case 0:
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 1:
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 2:
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 3:
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }
        trainVmIv01.setLayoutParams(params);
        // A move sound plays at each placement, including the first.
        SoundPoolUtil.getInstance().play(SoundPoolUtil.moveId);
    }


    @Override
    public void onDestroyView() {
        // Pending steps, answer checks and intro reveals are dropped so none of them runs against
        // destroyed views.
        super.onDestroyView();
        if (testHandler != null) {
            testHandler.removeCallbacksAndMessages(null);
            testHandler = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        SoundPoolUtil.getInstance().stop();
        CoundDownUtils.getInstance().destroy();
    }

    /**
     * Called from showCountDown and, through onLearnViewMoveParams, by the hosting activity. Each
     * level sets showTime (800 ms at levels 1 and 2, then 50 ms less per level down to 500 ms at
     * level 8) and totalTime per mode. A level outside 1 to 8 leaves the previous values and
     * picture pool in place.
     */
    @Override
    public void setViewMoveParams(String type, String level) {
        testType = type;
        testLevel = level;
        switch (testLevel) {
            case "1":
                showTime = 800;
                if (testType.equals("vm_hz")) {
                    // At levels 1 to 4, vm_hz shows 15 pictures, one sweep out and back on its
                    // 8-point path: indices 0 to 7, then 6 down to 0.
                    totalTime = 15;
                } else if (type.equals("vm_vz")) {
                    // Likewise 19 for vm_vz: 10 points out, 9 back.
                    totalTime = 19;
                } else {
                    totalTime = 15;
                }
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case "2":
                showTime = 800;
                if (testType.equals("vm_hz")) {
                    totalTime = 15;
                } else if (type.equals("vm_vz")) {
                    totalTime = 19;
                } else {
                    totalTime = 15;
                }
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case "3":
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                showTime = 750;
                if (testType.equals("vm_hz")) {
                    totalTime = 15;
                } else if (type.equals("vm_vz")) {
                    totalTime = 19;
                } else {
                    totalTime = 15;
                }
                break;
            case "4":
                showTime = 700;
                if (testType.equals("vm_hz")) {
                    totalTime = 15;
                } else if (type.equals("vm_vz")) {
                    totalTime = 19;
                } else {
                    totalTime = 15;
                }
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case "5":
                showTime = 650;
                if (testType.equals("vm_hz")) {
                    totalTime = 30;
                } else if (type.equals("vm_vz")) {
                    totalTime = 38;
                } else {
                    totalTime = 20;
                }
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case "6":
                showTime = 600;
                if (testType.equals("vm_hz")) {
                    totalTime = 30;
                } else if (type.equals("vm_vz")) {
                    totalTime = 38;
                } else {
                    totalTime = 20;
                }
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case "7":
                showTime = 550;
                if (testType.equals("vm_hz")) {
                    totalTime = 30;
                } else if (type.equals("vm_vz")) {
                    totalTime = 38;
                } else {
                    totalTime = 25;
                }
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case "8":
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                showTime = 500;
                if (testType.equals("vm_hz")) {
                    totalTime = 30;
                } else if (type.equals("vm_vz")) {
                    totalTime = 38;
                } else {
                    totalTime = 25;
                }
                break;
        }
    }

    /**
     * Selects the path for the mode and sizes the container and track view to match: horizontal
     * modes take baseSpaceWidth and a fixed height, vertical modes a fixed width and
     * baseSpaceHeight. The matching track view is left INVISIBLE so it keeps its space during the
     * countdown, and startTrain makes it VISIBLE.
     */
    private void setContentList() {
        switch (testType) {
            case "vm_hz":
                curPoint = hzPoint;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params.width = (int) (baseSpaceWidth * 1.0f);
                params.height = ResourceHelper.getDimension(R.dimen.dp_540);
                trainVmLayoutHz.setLayoutParams(params);
                mHzView.setVisibility(View.INVISIBLE);
                mH8View.setVisibility(View.GONE);
                mZzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams params1 = mHzView.getLayoutParams();
                params1.width = (int) (baseSpaceWidth * 1.0f);
                params1.height = ResourceHelper.getDimension(R.dimen.dp_540);
                mHzView.setLayoutParams(params1);
                break;
            case "vm_vz":
                curPoint = vzPoint;
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params2.width = ResourceHelper.getDimension(R.dimen.dp_840);
                params2.height = (int) (baseSpaceHeight * 1.0f);
                trainVmLayoutHz.setLayoutParams(params2);
                mZzView.setVisibility(View.INVISIBLE);
                mH8View.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams params3 = mZzView.getLayoutParams();
                params3.width = ResourceHelper.getDimension(R.dimen.dp_840);
                params3.height = (int) (baseSpaceHeight * 1.0f);
                mZzView.setLayoutParams(params3);
                break;
            case "vm_h8":
                curPoint = h8Point;
                LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params4.width = (int) (baseSpaceWidth * 1.0f);
                params4.height = ResourceHelper.getDimension(R.dimen.dp_380);
                trainVmLayoutHz.setLayoutParams(params4);
                mH8View.setVisibility(View.INVISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams params5 = mH8View.getLayoutParams();
                params5.width = (int) (baseSpaceWidth * 1.0f);
                params5.height = ResourceHelper.getDimension(R.dimen.dp_380);
                mH8View.setLayoutParams(params5);
                break;
            case "vm_v8":
                curPoint = v8Point;
                LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params6.width = ResourceHelper.getDimension(R.dimen.dp_410);
                params6.height = (int) (baseSpaceHeight * 1.0f);
                trainVmLayoutHz.setLayoutParams(params6);
                mZ8View.setVisibility(View.INVISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mH8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams params7 = mZ8View.getLayoutParams();
                params7.width = ResourceHelper.getDimension(R.dimen.dp_410);
                params7.height = (int) (baseSpaceHeight * 1.0f);
                mZ8View.setLayoutParams(params7);
                break;
        }
    }

    /**
     * Scores one round; the given answer is compared with the expected one as-is and with
     * punctuation and whitespace removed from the expected one. In the zigzag phase vm_hz passes
     * at 2 right and vm_vz at 4 right in total, within 8 rounds counted across both modes; the
     * figure-eight phase uses the same targets with do8Times and right8Times.
     */
    public void checkAnswer(String answer) {
        myAnswer = answer;
        boolean isAnswerRight = (this.answer.equals(answer) || this.answer.replaceAll("[\\p{Punct}\\p{Space}]+", "").equals(answer));
        if (testType.equals("vm_hz") || testType.equals("vm_vz")) {
            doZTimes++;
            if (isAnswerRight) {
                rightZTimes++;
            }
            // Before the 8th round a mode ends early only when its target is reached; otherwise
            // another round starts. Right, wrong, right in vm_hz gives doZTimes 3 and rightZTimes
            // 2, so the result view appears.
            if (doZTimes < 8) {//前8题判断
                if (testType.equals("vm_hz")) {
                    if (rightZTimes == 2) {
                        showSuccessState();
                    } else {
                        showCountDown();
                    }
                } else {
                    // vm_vz has reached 4 right, so the pass is saved; after 5000 ms the
                    // figure-eight intro replaces the continue image.
                    if (rightZTimes == 4) {
                        TrainUtils.saveLearnViewMove(testLevel, true);
                        testType = "vm_h8";
                        testVmAnswerview.setVisibility(View.GONE);
                        mIvYanJiContinue.setVisibility(View.VISIBLE);
                        SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearn8Id);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mIvYanJiContinue.setVisibility(View.GONE);
                                mLayoutInfo8.setVisibility(View.VISIBLE);
                            }
                        }, 5000);
                    } else {
                        showCountDown();
                    }
                }
            } else {
                // From the 8th round on, the phase ends either way. vm_hz still succeeds only at
                // exactly 2 right on round 8; otherwise the failure is uploaded and the
                // figure-eight intro follows after 7000 ms.
                if (testType.equals("vm_hz")) {
                    if (rightZTimes == 2 && doZTimes == 8) {
                        showSuccessState();
                    } else {
                        uploadFailedViewMove();
                        testType = "vm_h8";
                        testVmAnswerview.setVisibility(View.GONE);
                        mIvYanJiContinue.setVisibility(View.VISIBLE);
                        SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearn8Id);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null || getActivity().isDestroyed()) {
                                } else {
                                    mIvYanJiContinue.setVisibility(View.GONE);
                                    mLayoutInfo8.setVisibility(View.VISIBLE);
                                }

                            }
                        }, 7000);
                    }
                } else {
                    // vm_vz saves a pass only for exactly 4 right at round 8; either way the
                    // figure-eight intro follows.
                    if (rightZTimes == 4 && doZTimes == 8) {
                        TrainUtils.saveLearnViewMove(testLevel, true);
                    } else {
                        uploadFailedViewMove();
                    }
                    testType = "vm_h8";
                    testVmAnswerview.setVisibility(View.GONE);
                    mIvYanJiContinue.setVisibility(View.VISIBLE);
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearn8Id);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getActivity().isDestroyed()) {
                            } else {
                                mIvYanJiContinue.setVisibility(View.GONE);
                                mLayoutInfo8.setVisibility(View.VISIBLE);
                            }

                        }
                    }, 7000);
                }
            }
        } else if (testType.equals("vm_v8") || testType.equals("vm_h8")) {
            // Figure-eight scoring mirrors the zigzag phase, but finishing or failing vm_v8 hands
            // over through nextLearnTest instead of showing another intro.
            do8Times++;
            if (isAnswerRight) {
                right8Times++;
            }
            if (do8Times < 8) {
                if (testType.equals("vm_h8")) {
                    if (right8Times == 2) {
                        showSuccessState();
                    } else {
                        showCountDown();
                    }
                } else {
                    if (right8Times == 4) {
                        nextLearnTest(true);
                    } else {
                        showCountDown();
                    }
                }
            } else {
                if (testType.equals("vm_h8")) {
                    if (right8Times == 2 && do8Times == 8) {
                        showSuccessState();
                    } else {
                        nextLearnTest(false);
                    }
                } else {
                    if (right8Times == 4 && do8Times == 8) {
                        nextLearnTest(true);
                    } else {
                        nextLearnTest(false);
                    }
                }
            }
        }
    }

    /**
     * Saves a pass for testLevel or uploads a failure, then posts the gotoLearn6 event on
     * EventBus; what happens next depends on its subscriber.
     */
    private void nextLearnTest(boolean isFinish) {
        testVmAnswerview.setVisibility(View.GONE);
        if (isFinish) {//存储通过状态
            TrainUtils.saveLearnViewMove(testLevel, true);
        } else {
            uploadFailedViewMove();
        }
        EventBus.getDefault().post(new MessageEvent("gotoLearn6"));
    }

    /**
     * 上传失败的子测试
     */
    private void uploadFailedViewMove() {
        // The presenter is recreated if it is missing; the fixed arguments, together with
        // testLevel, report this sub-test as failed.
        if (mPresenter == null) {
            mPresenter = new LearnPresenter(this);
        }
        mPresenter.putLearnInfo(testLevel, "1", "0", "2", "2", "2");
    }

    @Override
    public void onPutLearnInfo(boolean success, String msg) {

    }

    /**
     * Holds the fragment weakly so queued delayed messages do not keep it alive; a message is
     * ignored once the fragment has been collected.
     */
    private static class TestHandler extends Handler {
        private WeakReference<LearnViewMoveFragment> mFragment;

        private TestHandler(LearnViewMoveFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LearnViewMoveFragment fragment = mFragment.get();
            if (fragment == null || msg == null) return;
            switch (msg.what) {
                case 1:
                    // Message 1: one picture's showTime is over. The index either wraps on
                    // figure-eight paths (set to -1, then incremented to 0, so the 4 points loop)
                    // or bounces at the ends of zigzag paths (reverse turns on at the last index
                    // and off at 0).
                    fragment.curTotalTime++;
                    if (fragment.curTotalTime == fragment.totalTime) {
                        fragment.showAnswerView();
                    } else {
                        if (fragment.curTime == fragment.curPoint.length - 1) {//反转
                            if ("vm_h8".equals(fragment.testType) || "vm_v8".equals(fragment.testType)) {
                                fragment.curTime = -1;
                            } else {
                                fragment.reverse = true;
                            }
                        } else if (fragment.curTime == 0 && !"vm_h8".equals(fragment.testType) && !"vm_v8".equals(fragment.testType)) {
                            fragment.reverse = false;
                        }
                        if (fragment.reverse) {
                            fragment.curTime--;
                        } else {
                            fragment.curTime++;
                        }
                        // The next picture follows after a 100 ms gap.
                        fragment.testHandler.sendEmptyMessageDelayed(2, 100);
                    }
                    break;
                case 2:
                    // Message 2: draws and places a new picture, then schedules the next message
                    // 1, which closes the loop.
                    fragment.trainVmIv01.setImageResource(fragment.getRandomImg());
                    fragment.setImgPos();
                    fragment.testHandler.sendEmptyMessageDelayed(1, fragment.showTime);
                    break;
                case 3://停留2秒后校验答案
                    // Message 3: the expected answer is the target count fixed at the end of the
                    // round.
                    fragment.answer = String.valueOf(fragment.targetImgShowTime);
                    fragment.checkAnswer((String) msg.obj);
                    break;
            }
        }
    }

}
