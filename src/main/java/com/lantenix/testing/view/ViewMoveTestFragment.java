/*
 * Runs one round of a moving-picture counting test: a four-second countdown shows the target
 * picture, then an image hops along a fixed track and changes picture at each hop, and the player
 * taps how many times the target appeared. showCountDown resets the round, applies the level
 * through setViewMoveParams and picks the track through setContentList, then calls startTrain when
 * the countdown ends. TestHandler drives the loop with message 1 (advance the track index) and
 * message 2 (show the next picture), until curTotalTime reaches totalTime and the answer keyboard
 * appears. A key press is graded two seconds later through message 3.
 */
package com.lantenix.testing.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.H8View;
import com.lantenix.widget.HzView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.Z8View;
import com.lantenix.widget.ZzView;

import java.lang.ref.WeakReference;

public class ViewMoveTestFragment extends TestBaseFragment implements TestingActivity.OnViewMoveTrain {

    @BindView(R.id.test_vm_ll_countdown)
    ConstraintLayout testVmCountdownView;
    @BindView(R.id.stagetest_countdown_iv)
    ImageView testTargetImg;
    @BindView(R.id.stagetest_countdown_text)
    TextView testCountDownText;

    @BindView(R.id.train_vm_ll_content)
    FrameLayout trainVmLlContent;
    @BindView(R.id.train_vm_hz_iv_01)
    ImageView trainVmIv01;
    @BindView(R.id.train_vm_btn_play)
    Button trainVmBtnPlay;
    @BindView(R.id.train_vm_btn_back)
    Button trainVmBtnBack;
    @BindView(R.id.hz_view)
    HzView mHzView;
    @BindView(R.id.h8_view)
    H8View mH8View;
    @BindView(R.id.zz_view)
    ZzView mZzView;
    @BindView(R.id.z8_view)
    Z8View mZ8View;
    @BindView(R.id.train_vm_layout_hz)
    RelativeLayout trainVmLayoutHz;
    @BindView(R.id.test_vm_answerview)
    AnswerKeyboard testVmAnswerview;
    @BindView(R.id.test_vm_ll_finish)
    ResultView testVmResultView;

    /**
     * Index into curPoint of the image's current position; it runs up and back down on the zigzag
     * tracks and wraps to 0 on the figure-eight tracks.
     */
    private int curTime = 0;
    /**
     * Steps taken in this round; the round ends when it reaches totalTime, so totalTime pictures
     * are shown in all (one from startTrain, then one per message 2).
     */
    private int curTotalTime = 0;
    private int totalTime = 24;
    /**
     * Milliseconds each picture stays up before the next step; message 1 adds a further 100 ms to
     * each step.
     */
    private int showTime = 500;
    /**
     * True while a zigzag track (vm_hz, vm_vz) is walked from its last point back toward index 0.
     */
    private boolean reverse = false;
    private Integer[] imgList = new Integer[]{R.drawable.img_vm_01, R.drawable.img_vm_02, R.drawable.img_vm_03,
            R.drawable.img_vm_04, R.drawable.img_vm_05, R.drawable.img_vm_06, R.drawable.img_vm_07, R.drawable.img_vm_08};
    private Integer[] curImgList;
    private int targetImg;
    /**
     * How many times getRandomImg has returned targetImg in this round; it is also the correct
     * answer that a tapped key is compared with.
     */
    private int targetImgShowTime = 0;
    private int baseSpaceWidth, baseSpaceHeight;

    private TestHandler testHandler;

    /**
     * Each row is {left margin, top margin, side}, where side 0 aligns the image to the parent's
     * left edge and 1 to its right edge, so each pair swings the image from left to right while
     * the pairs step down 120 dp.
     */
    private int[][] hzPoint = {{0, 0, 0}, {0, 0, 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_120), 0}, {0, ResourceHelper.getDimension(R.dimen.dp_120), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_240), 0}, {0, ResourceHelper.getDimension(R.dimen.dp_240), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_360), 0}, {0, ResourceHelper.getDimension(R.dimen.dp_360), 1}

    };

    /**
     * Same row layout, but side 3 aligns to the bottom and 2 to the top, so each pair swings
     * bottom to top while the pairs step right 180 dp.
     */
    private int[][] vzPoint = {{0, 0, 3}, {0, 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_180), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_180), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_360), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_360), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_540), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_540), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_720), 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_720), 0, 2}

    };
    /**
     * Walked in a loop: left side 300 dp down, left top, right side 300 dp down, right top.
     */
    private int[][] h8Point = {{0, ResourceHelper.getDimension(R.dimen.dp_300), 0}, {0, 0, 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_300), 1}, {0, 0, 1}

    };
    /**
     * Walked in a loop: top at the left, top 330 dp in, bottom at the left, bottom 330 dp in.
     */
    private int[][] v8Point = {{0, 0, 2}, {ResourceHelper.getDimension(R.dimen.dp_330), 0, 2},
            {0, 0, 3}, {ResourceHelper.getDimension(R.dimen.dp_330), 0, 3}

    };


    /**
     * Track in use, chosen by setContentList; it is empty until then, so setImgPos must not run
     * before setContentList.
     */
    private int[][] curPoint = new int[][]{};

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before the keyboard listener can post to it and before initView
        // starts the countdown.
        testHandler = new TestHandler(this);
        testVmAnswerview.setOnKeyDownListener(new AnswerKeyboard.OnKeyDownListener() {
            @Override
            public void onKeyDown(Button btn, int num) {
                boolean isRight = num == targetImgShowTime;
                btn.setBackgroundResource(isRight ? R.drawable.btn_bg_key_right : R.drawable.btn_bg_key_wrong);
                btn.setText("");
                if (!isRight) {
                    testVmAnswerview.setAnswerkeyBg(targetImgShowTime, R.drawable.btn_bg_key_right, "");
                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.rightId);//答对，播放正确音效
                }
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = num + "";
                testHandler.sendMessageDelayed(msg, 2000);
            }
        });
        initResultView(testVmResultView);
        initView();
    }

    @OnClick(R.id.train_vm_btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_vm_btn_back:
                back();
                break;
        }
    }

    private void initView() {
        Display dis = getActivity().getWindowManager().getDefaultDisplay();
        // Free width for the track: display width minus two dp_50 margins and 300 px, plus dp_162.
        // For example, on a 1920 px wide display with dp_50 and dp_162 resolving to 50 and 162 px,
        // 1920 - 100 - 300 + 162 = 1682.
        baseSpaceWidth = dis.getWidth() - ResourceHelper.getDimension(R.dimen.dp_50) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);
        // Height uses dp_20 margins in the same formula; at 1080 px tall with 1:1 dimensions, 1080
        // - 40 - 300 + 162 = 902.
        baseSpaceHeight = dis.getHeight() - ResourceHelper.getDimension(R.dimen.dp_20) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);
        showCountDown();
    }

    //设置测试碎片的测试数据
    private void showCountDown() {
        // Clears the round so test() can replay it. The order matters: setViewMoveParams must fill
        // curImgList before getRandomImg draws from it, and setContentList needs testType.
        curTime = 0;
        curTotalTime = 0;
        reverse = false;
        targetImgShowTime = 0;
        setViewMoveParams(testType, testLevel);
        setContentList();
        // getRandomImg compares its draw with the previous round's targetImg and may bump
        // targetImgShowTime, which is why the count is cleared again right after.
        targetImg = getRandomImg();
        targetImgShowTime = 0;
        testVmAnswerview.setVisibility(View.GONE);
        testVmCountdownView.setVisibility(View.VISIBLE);
        testTargetImg.setImageResource(targetImg);
        testCountDownText.setText("3");
        // Four seconds with one-second ticks; each tick shows the whole seconds left, truncated by
        // integer division.
        CoundDownUtils.getInstance().countDown(4000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                testCountDownText.setText((int) (millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();
                testVmCountdownView.setVisibility(View.GONE);
                startTrain();
            }
        });
    }

    @Override
    public void setViewMoveParams(String trainType, int testLevel) {
        this.testType = trainType;
        this.testLevel = testLevel;
        switch (this.testLevel) {
            case 0:
                showTime = 500;
                totalTime = 24;
                curImgList = CommonUtils.getRandomArray(imgList, 5);
                break;
            case 1:
                showTime = 480;
                totalTime = 24;
                curImgList = CommonUtils.getRandomArray(imgList, 5);
                break;
            case 2:
                curImgList = CommonUtils.getRandomArray(imgList, 6);
                showTime = 450;
                totalTime = 28;
                break;
            case 3:
                showTime = 400;
                totalTime = 28;
                curImgList = CommonUtils.getRandomArray(imgList, 6);
                break;
            case 4:
                showTime = 350;
                totalTime = 32;
                curImgList = CommonUtils.getRandomArray(imgList, 7);
                break;
            case 5:
                showTime = 300;
                totalTime = 32;
                curImgList = CommonUtils.getRandomArray(imgList, 7);
                break;
            case 6:
                showTime = 280;
                totalTime = 36;
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case 7:
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                showTime = 210;
                totalTime = 36;
                break;
            case 8:
                showTime = 190;
                totalTime = 40;
                curImgList = CommonUtils.getRandomArray(imgList, 10);
                break;
            case 9:
                showTime = 140;
                totalTime = 50;
                curImgList = CommonUtils.getRandomArray(imgList, 10);
                break;
        }
    }

    private void startTrain() {
        // Starts the track at index 0 and shows the first picture at once; that picture counts
        // toward the totalTime pictures, and message 1 follows after showTime.
        curTime = 0;
        // testType must not be null, since switching on a null String throws NullPointerException;
        // an unknown type changes no visibility.
        switch (testType) {
            case "vm_hz":
                mHzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mZzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_h8":
                mH8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_vz":
                mZzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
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
        trainVmBtnPlay.setBackgroundResource(R.drawable.img_pause_green);
        trainVmLlContent.setVisibility(View.VISIBLE);
        trainVmIv01.setVisibility(View.VISIBLE);
        trainVmIv01.setImageResource(getRandomImg());
        setImgPos();
        testHandler.sendEmptyMessageDelayed(1, showTime);
    }

    /**
     * Reached from message 1 once all pictures are shown; the target drawable is shown with the
     * question.
     */
    private void showAnswerView() {
        trainVmLlContent.setVisibility(View.GONE);
        testVmAnswerview.setVisibility(View.VISIBLE);
        testVmAnswerview.setTitle(targetImg, "出现了几次？");
    }

    @Override
    public void test(int action) {
        // Replays only while the current level is below the level string from TrainUtils, and
        // otherwise shows a "next level is not unlocked" toast; Integer.parseInt throws
        // NumberFormatException if that string is not a number.
        if (testLevel >= Integer.parseInt(TrainUtils.getTestLevel())) {
            ToastUtils.showMessage("下一关还未解锁！");
            return;
        }
        showCountDown();
    }

    @Override
    public void showResultView(int result) {
        // The keyboard is hidden first so it does not stay over the result view.
        testVmAnswerview.setVisibility(View.GONE);
        super.showResultView(result);
    }

    /**
     * Draws a picture from curImgList and counts hits on targetImg. Below 9 hits, a hit is
     * counted. From 9 hits on, a hit is redrawn up to three times and then by recursion, so the
     * target is not returned and the count stays at 9. On the last picture (curTotalTime ==
     * totalTime - 1), a round that has not yet shown the target is forced to show it once, so the
     * answer is at least 1. A null draw returns 0.
     */
    private Integer getRandomImg() {
        Integer random = CommonUtils.getRandom(curImgList);
        if (random != null) {
            if (random == targetImg) {
                // 目标图片已出现足够多次时，尽量换成其他图片
                if (targetImgShowTime >= 9) {
                    random = CommonUtils.getRandom(curImgList);
                    if (random == targetImg) {
                        random = CommonUtils.getRandom(curImgList);
                        if (random == targetImg) {
                            random = CommonUtils.getRandom(curImgList);
                            if (random == targetImg) {
                                random = getRandomImg();
                            }
                        }
                    }
                } else {
                    targetImgShowTime++;
                }
            }
            if (curTotalTime == totalTime - 1 && targetImgShowTime == 0) {
                random = targetImg;
                targetImgShowTime = 1;
            }
        } else {
            random = 0;
        }

        return random;
    }

    //显示图片位置
    private void setImgPos() {
        // Moves the image to curPoint[curTime]: the first two entries give the left and top
        // margins and the third gives the side. Each case removes only the opposite rule on the
        // same axis, swapping left/right or top/bottom in place; setLayoutParams then applies the
        // change and the move sound plays.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) trainVmIv01.getLayoutParams();
        // curTime must be a valid index; message 1 keeps it between 0 and curPoint.length - 1.
        int[] point = curPoint[curTime];
        switch (point[2]) {
            case 0://左
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 1://右
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 2://上
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 3://下
                params.setMargins(point[0], point[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }
        trainVmIv01.setLayoutParams(params);
        SoundPoolUtil.getInstance().play(SoundPoolUtil.moveId);
    }

    //设置轨迹视图大小和图片位置列表
    private void setContentList() {
        // Gives the track container and the matching track view the same size: horizontal tracks
        // take the whole baseSpaceWidth and vertical ones the whole baseSpaceHeight, with the
        // other side fixed in dp. The casts need trainVmLayoutHz's parent to be a LinearLayout, or
        // a ClassCastException follows.
        switch (testType) {
            case "vm_hz":
                curPoint = hzPoint;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params.width = (int) (baseSpaceWidth * 1.0f);
                params.height = ResourceHelper.getDimension(R.dimen.dp_540);
                trainVmLayoutHz.setLayoutParams(params);

                mHzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mZzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);

                ViewGroup.LayoutParams params2 = mHzView.getLayoutParams();
                params2.width = (int) (baseSpaceWidth * 1.0f);
                params2.height = ResourceHelper.getDimension(R.dimen.dp_540);
                mHzView.setLayoutParams(params2);

                break;
            case "vm_vz":
                curPoint = vzPoint;
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params3.width = ResourceHelper.getDimension(R.dimen.dp_840);
                params3.height = (int) (baseSpaceHeight * 1.0f);
                trainVmLayoutHz.setLayoutParams(params3);

                mZzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);

                ViewGroup.LayoutParams params4 = mZzView.getLayoutParams();
                params4.width = ResourceHelper.getDimension(R.dimen.dp_840);
                params4.height = (int) (baseSpaceHeight * 1.0f);
                mZzView.setLayoutParams(params4);

                break;
            case "vm_h8":
                curPoint = h8Point;
                LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params5.width = (int) (baseSpaceWidth * 1.0f);
                params5.height = ResourceHelper.getDimension(R.dimen.dp_380);
                trainVmLayoutHz.setLayoutParams(params5);

                mH8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);

                ViewGroup.LayoutParams params6 = mH8View.getLayoutParams();
                params6.width = (int) (baseSpaceWidth * 1.0f);
                params6.height = ResourceHelper.getDimension(R.dimen.dp_380);
                mH8View.setLayoutParams(params6);

                break;
            case "vm_v8":
                curPoint = v8Point;
                LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                params7.width = ResourceHelper.getDimension(R.dimen.dp_410);
                params7.height = (int) (baseSpaceHeight * 1.0f);
                trainVmLayoutHz.setLayoutParams(params7);

                mZ8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mH8View.setVisibility(View.GONE);

                ViewGroup.LayoutParams params8 = mZ8View.getLayoutParams();
                params8.width = ResourceHelper.getDimension(R.dimen.dp_410);
                params8.height = (int) (baseSpaceHeight * 1.0f);
                mZ8View.setLayoutParams(params8);

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testing_viewmove;
    }

    /**
     * Holds the fragment through a WeakReference so queued delayed messages do not keep a
     * destroyed fragment in memory; once the reference is cleared, handleMessage returns without
     * acting.
     */
    private static class TestHandler extends Handler {
        private WeakReference<ViewMoveTestFragment> mFragment;

        private TestHandler(ViewMoveTestFragment w) {
            mFragment = new WeakReference<>(w);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ViewMoveTestFragment vmtf = mFragment.get();
            if (vmtf == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case 1://更新View
                    // Message 1 counts the step and, once totalTime pictures are done, shows the
                    // keyboard and posts nothing more, which ends the loop.
                    vmtf.curTotalTime += 1;
                    if (vmtf.curTotalTime == vmtf.totalTime) {
                        vmtf.showAnswerView();
                        return;
                    }
                    // Figure-eight tracks wrap, because -1 becomes 0 after the increment below.
                    // Zigzag tracks bounce: with 8 points the index runs 0..7, then 6..0, then
                    // 1..7 again.
                    if (vmtf.curTime == vmtf.curPoint.length - 1) {
                        if ("vm_h8".equals(vmtf.testType) || "vm_v8".equals(vmtf.testType)) {
                            vmtf.curTime = -1;
                        } else {
                            vmtf.reverse = true;
                        }
                    } else if (vmtf.curTime == 0 && (!"vm_h8".equals(vmtf.testType) && !"vm_v8".equals(vmtf.testType))) {
                        vmtf.reverse = false;
                    }
                    if (vmtf.reverse) {
                        vmtf.curTime--;
                    } else {
                        vmtf.curTime++;
                    }
                    // Adds a 100 ms gap before message 2 shows the next picture.
                    vmtf.testHandler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2://图片更新延迟
                    // Message 2 changes and moves the picture together, then queues message 1
                    // after showTime, closing the loop.
                    vmtf.trainVmIv01.setImageResource(vmtf.getRandomImg());
                    vmtf.setImgPos();
                    vmtf.testHandler.sendEmptyMessageDelayed(1, vmtf.showTime);
                    break;
                case 3:
                    // Message 3 stores the correct count in the inherited answer field before
                    // checkAnswer receives the pressed number.
                    vmtf.answer = String.valueOf(vmtf.targetImgShowTime);
                    vmtf.checkAnswer((String) msg.obj);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending step and grading message so none runs against views that are gone;
        // the countdown is stopped for the same reason.
        testHandler.removeCallbacksAndMessages(null);
        testHandler = null;
        CoundDownUtils.getInstance().destroy();
    }

}
