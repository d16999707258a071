/*
 * Runs a timed visual-tracking round. After a countdown that shows a target image, one ImageView
 * hops along a fixed list of stops inside a sized container, showing a random image from a pool at
 * each stop, and the user then taps how many times the target appeared. TestHandler drives the
 * round with a two-message loop: message 1 counts the step and moves the stop index, and message
 * 2, 100 ms later, swaps the image and position and schedules the next message 1 after showTime.
 * Message 3 scores the answer. The four path types in types are taken in order through test(), and
 * showCountDown must run before startTrain because it fills curPoint, the image pool, the timing
 * and the target.
 */
package com.lantenix.homework.view;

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
import com.lantenix.testing.view.TestBaseFragment;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.H8View;
import com.lantenix.widget.HzView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.Z8View;
import com.lantenix.widget.ZzView;

import java.lang.ref.WeakReference;

/**
 * The shared fields testType, testLevel, trainNums, answer and isLastType are inherited from
 * TestBaseFragment; this class reads and overwrites them on every round.
 */
public class HViewMoveFragment extends TestBaseFragment implements HomeworkTrain2Activity.OnViewMoveTrain {

    @BindView(R.id.stagetest_countdown_text)
    TextView testCountDownText;
    @BindView(R.id.stagetest_countdown_iv)
    ImageView testTargetImg;
    @BindView(R.id.test_vm_ll_countdown)
    ConstraintLayout testVmCountdownView;
    @BindView(R.id.test_vm_answerview)
    AnswerKeyboard testVmAnswerview;
    @BindView(R.id.test_vm_ll_finish)
    ResultView testVmResultView;

    @BindView(R.id.train_vm_btn_back)
    Button trainVmBtnBack;
    @BindView(R.id.train_vm_btn_play)
    Button trainVmBtnPlay;
    @BindView(R.id.train_vm_layout_hz)
    RelativeLayout trainVmLayoutHz;

    @BindView(R.id.train_vm_hz_iv_01)
    ImageView trainVmIv01;
    @BindView(R.id.train_vm_ll_content)
    FrameLayout trainVmLlContent;
    @BindView(R.id.zz_view)
    ZzView mZzView;
    @BindView(R.id.z8_view)
    Z8View mZ8View;
    @BindView(R.id.hz_view)
    HzView mHzView;
    @BindView(R.id.h8_view)
    H8View mH8View;


    /**
     * Index into curPoint of the stop the image is on now; it must stay within curPoint's bounds
     * when setImgPos reads it.
     */
    private int curTime = 0;
    /**
     * Number of message-1 steps taken in this round; when it reaches totalTime the round ends, so
     * exactly totalTime images are shown, counting the first one from startTrain.
     */
    private int curTotalTime = 0;
    /**
     * Replaced by setViewMoveParams from the path type: 29, 37 or 17.
     */
    private int totalTime = 24;
    private int showTime = 500; //移动一次的时长 ms
    /**
     * When true the stop index counts down; only the two straight paths ever set it.
     */
    private boolean reverse = false;
    private Integer[] imgList = {R.drawable.img_vm_01,
            R.drawable.img_vm_02,
            R.drawable.img_vm_03,
            R.drawable.img_vm_04,
            R.drawable.img_vm_05,
            R.drawable.img_vm_06,
            R.drawable.img_vm_07,
            R.drawable.img_vm_08};

    /**
     * Random subset of imgList sized by level; every image shown, the target included, is drawn
     * from it.
     */
    private Integer[] curImgList;
    private int targetImg; //第一张图
    /**
     * Counts how often the target has been shown this round and is the correct answer.
     */
    private int targetImgShowTime = 0; //第一张图出现次数

    //因为containerview是dp换算过来的所以这个出现位置也是dp距离容器头部的距离
    //hz
    private int[][] hzPoint = {
            //x,y,direction
            {0, 0, 0},
            {0, 0, 1}, //最后一位是0，1，2，3 左右上下
            {0, ResourceHelper.getDimension(R.dimen.dp_120), 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_120), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_240), 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_240), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_360), 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_360), 1}
    };

    //vz
    private int[][] vzPoint = {
            {0, 0, 3},
            {0, 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_180), 0, 3},
            {ResourceHelper.getDimension(R.dimen.dp_180), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_360), 0, 3},
            {ResourceHelper.getDimension(R.dimen.dp_360), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_540), 0, 3},
            {ResourceHelper.getDimension(R.dimen.dp_540), 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_720), 0, 3},
            {ResourceHelper.getDimension(R.dimen.dp_720), 0, 2}
    };

    //h8
    private int[][] h8Point = {
            {0, ResourceHelper.getDimension(R.dimen.dp_300), 0},
            {0, 0, 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_300), 1},
            {0, 0, 1}
    };
    //v8
    private int[][] v8Point = {
            {0, 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_330), 0, 2},
            {0, 0, 3},
            {ResourceHelper.getDimension(R.dimen.dp_330), 0, 3}
    };

    /**
     * Starts empty, so setImgPos would fail until setContentList has picked one of the four
     * tables.
     */
    private int[][] curPoint = new int[][]{};
    private String[] types = new String[]{"vm_hz", "vm_vz", "vm_h8", "vm_v8"};
    private int curTypeIndex = 0;
    private int baseSpaceWidth;
    private int baseSpaceHeight;
    private TestHandler testHandler;


    /**
     * The weak reference stops queued messages from keeping the fragment alive; once it is gone,
     * messages are dropped.
     */
    private static class TestHandler extends Handler {
        private WeakReference<HViewMoveFragment> mFragment;

        private TestHandler(HViewMoveFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HViewMoveFragment fragment = mFragment.get();
            if (fragment == null || msg == null) return;
            switch (msg.what) {
                case 1:
                    fragment.curTotalTime++;
                    if (fragment.curTotalTime == fragment.totalTime) {
                        fragment.showAnswerView();
                        return;
                    }
                    // Straight paths bounce between the ends: with the 8 hz stops the index runs
                    // 0..7, turns at 7, goes back 6..0, and turns again. Eight-shaped paths wrap
                    // instead: at index 3 of 4 it is set to -1, so the increment below lands on 0.
                    if (fragment.curTime == fragment.curPoint.length - 1) {
                        if (
                                "vm_h8".equals(fragment.testType) ||
                                        "vm_v8".equals(fragment.testType)
                        ) {
                            fragment.curTime = -1;
                        } else {
                            fragment.reverse = true;
                        }
                    } else if (fragment.curTime == 0) {
                        // Eight-shaped paths never set reverse, so nothing changes when they pass
                        // index 0.
                        if (
                                "vm_h8".equals(fragment.testType) ||
                                        "vm_v8".equals(fragment.testType)
                        ) {

                        } else {
                            fragment.reverse = false;
                        }
                    }
                    if (fragment.reverse) {
                        fragment.curTime--;
                    } else {
                        fragment.curTime++;
                    }
                    // Not rescheduling after the answer view stops the loop; the 100 ms gap
                    // separates counting from the next draw.
                    fragment.testHandler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2:
                    fragment.trainVmIv01.setImageResource(fragment.getRandomImg());
                    fragment.setImgPos();
                    fragment.testHandler.sendEmptyMessageDelayed(1, fragment.showTime);

                    break;
                case 3:
                    // By the time the delayed message 3 arrives the target count is final, so it
                    // is stored as the expected answer just before checkAnswer compares it with
                    // the tapped key.
                    fragment.answer = String.valueOf(fragment.targetImgShowTime);
                    fragment.checkAnswer((String) msg.obj);
                    break;
            }

        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_testing_viewmove;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        testHandler = new TestHandler(this);
        testVmAnswerview.setOnKeyDownListener(new AnswerKeyboard.OnKeyDownListener() {
            @Override
            public void onKeyDown(Button btn, int key) {
                // Feedback is given at once: the tapped key turns right or wrong, and on a wrong
                // tap the correct key is also highlighted. Scoring waits 2 s in a message 3 so the
                // user can see the result.
                boolean isRight = key == targetImgShowTime;
                btn.setBackgroundResource(isRight ?
                        R.drawable.btn_bg_key_right :
                        R.drawable.btn_bg_key_wrong);
                btn.setText("");
                if (!isRight) {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.wrongId);
                    testVmAnswerview.setAnswerkeyBg(targetImgShowTime, R.drawable.btn_bg_key_right, "");
                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.rightId);
                }
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = key + "";
                testHandler.sendMessageDelayed(msg, 2000);
            }
        });
        initResultView(testVmResultView, trainNums, true, true);
        initView();
    }


    @OnClick({R.id.train_vm_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_vm_btn_back:
                back();
                break;
        }
    }

    private void initView() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // The usable area is the display size minus two side margins and 300 px, plus the dp_162
        // dimension. For example, a 1920-px display with dp_50 at 100 px and dp_162 at 324 px
        // gives 1920 - 200 - 300 + 324 = 1744.
        baseSpaceWidth = display.getWidth() - ResourceHelper.getDimension(R.dimen.dp_50) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);
        baseSpaceHeight = display.getHeight() - ResourceHelper.getDimension(R.dimen.dp_20) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);

        showCountDown();
    }

    private void showCountDown() {
        // Only set here, never cleared, so once the last type is reached the flag stays on.
        if (curTypeIndex == types.length - 1) isLastType = true;
        curTime = 0;
        curTotalTime = 0;
        reverse = false;
        targetImgShowTime = 0;

        testType = types[curTypeIndex];
        // Must run before setContentList and getRandomImg, because they need testType, curImgList
        // and the timing it sets.
        setViewMoveParams(testType, testLevel, trainNums);
        setContentList();
        targetImg = getRandomImg();
        // The target is drawn with getRandomImg, which may bump the counter when the new pick
        // equals the previous round's target. Resetting the counter again stops that from counting
        // toward the answer.
        targetImgShowTime = 0;

        testVmAnswerview.setVisibility(View.GONE);
        testVmCountdownView.setVisibility(View.VISIBLE);
        testTargetImg.setImageResource(targetImg);
        testCountDownText.setText("3");
        // Ticks show whole seconds by integer division, so 2950 ms remaining displays "2".
        // onFinish hides the countdown and starts the moving images.
        CoundDownUtils.getInstance().countDown(4 * 1000, 1000,
                new CoundDownUtils.OnCountDown() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        testCountDownText.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        CoundDownUtils.getInstance().destroy();
                        testVmCountdownView.setVisibility(View.GONE);
                        startTrain();
                    }
                }
        );
    }

    private void startTrain() {
        // The first stop is always index 0, whatever the previous round left behind.
        curTime = 0;
        switch (testType) {
            case "vm_hz": //横向专注0
                mHzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mZzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_vz": //纵向专注1
                mZzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_h8": //横向八字2
                mH8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                break;
            case "vm_v8": //纵向八字3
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
        // This first image counts as step zero of the round; message 1 takes over after showTime.
        setImgPos();

        testHandler.sendEmptyMessageDelayed(1, showTime);
    }


    /**
     * Ends the round: the moving images are hidden and the keyboard asks for the count, whose
     * answer is logged for debugging.
     */
    private void showAnswerView() {
        Log.d("HViewMove", "answer ==> " + targetImgShowTime);
        trainVmLlContent.setVisibility(View.GONE);
        testVmAnswerview.setVisibility(View.VISIBLE);
        testVmAnswerview.setTitle(targetImg, "出现了几次？");
    }

    @Override
    public void test(int action) {
        // Action 8 moves on to the next path, stopping at the last one. Any other value repeats the
        // current path with fresh parameters.
        if (action == ResultView.ACTION_HOMEWORK_NEXT_TYPE && curTypeIndex < types.length - 1) {
            curTypeIndex++;
        }
        showCountDown();
    }

    @Override
    public void showResultView(int state) {
        // The keyboard is hidden before the base class shows its result view, so the two do not
        // overlap.
        testVmAnswerview.setVisibility(View.GONE);
        super.showResultView(state);
    }

    /**
     * Draws a random image from the pool and, when it is the target, counts it. Once the target
     * has appeared 9 times it is redrawn up to three times and then drawn again recursively until
     * a different image comes up, which keeps the count at no more than 9. A null draw returns 0.
     */
    private Integer getRandomImg() {
        Integer curPosImg = CommonUtils.getRandom(curImgList);
        if (curPosImg != null) {
            // Comparing the Integer with the int field unboxes it, so this compares resource ids
            // by value.
            if (curPosImg == targetImg) {
                if (targetImgShowTime >= 9) {
                    curPosImg = CommonUtils.getRandom(curImgList);
                    if (curPosImg == targetImg) {
                        curPosImg = CommonUtils.getRandom(curImgList);
                        if (curPosImg == targetImg) {
                            curPosImg = CommonUtils.getRandom(curImgList);
                            if (curPosImg == targetImg) {
                                curPosImg = getRandomImg();
                            }
                        }
                    }
                } else {
                    targetImgShowTime++;
                }
            }
            // On the last image of a round (curTotalTime is totalTime - 1) the target is forced in
            // if it has not yet been shown, so the answer is never 0.
            if(curTotalTime == totalTime - 1 && targetImgShowTime == 0){
                curPosImg = targetImg;
                targetImgShowTime = 1;
            }
        } else {
            return 0;
        }
        return curPosImg;
    }

    private void setImgPos() {
        // The cast requires trainVmIv01 to sit in a RelativeLayout. All four edge rules are
        // cleared first so that rules from the previous stop cannot pull the image to two opposite
        // edges.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) trainVmIv01.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        int[] pos = curPoint[curTime];

        // The third value picks the edge: 0 left, 1 right, 2 top, 3 bottom. The x and y values are
        // always applied as left and top margins, so, for example, a stop aligned right keeps its
        // y offset from the top.
        switch (pos[2]) {
            case 0:
                params.setMargins(pos[0], pos[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 1:
                params.setMargins(pos[0], pos[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 2:
                params.setMargins(pos[0], pos[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 3:
                params.setMargins(pos[0], pos[1], 0, 0);
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }
        trainVmIv01.setLayoutParams(params);

        // One move sound plays per stop, including the first one from startTrain.
        SoundPoolUtil.getInstance().play(SoundPoolUtil.moveId);

    }


    @Override
    public void setViewMoveParams(String type, int level, int nums) {
        testType = type;
        testLevel = level;
        trainNums = nums;
        // Higher levels show each image for less time and draw from a larger pool. For example,
        // level 4 gives 360 ms and 7 images, so a vm_hz round of 29 images takes about 29 × 460
        // ms, roughly 13 s. A level outside 0..9 keeps the previous values.
        switch (testLevel) {
            case 0:
                showTime = 480;
                curImgList = CommonUtils.getRandomArray(imgList, 5);
                break;
            case 1:
                showTime = 460;
                curImgList = CommonUtils.getRandomArray(imgList, 5);
                break;
            case 2:
                curImgList = CommonUtils.getRandomArray(imgList, 6);
                showTime = 440;
                break;
            case 3:
                showTime = 400;
                curImgList = CommonUtils.getRandomArray(imgList, 6);
                break;
            case 4:
                showTime = 360;
                curImgList = CommonUtils.getRandomArray(imgList, 7);
                break;
            case 5:
                showTime = 310;
                curImgList = CommonUtils.getRandomArray(imgList, 7);
                break;
            case 6:
                showTime = 290;
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case 7:
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                showTime = 240;
                break;
            case 8:
                showTime = 180;
                curImgList = CommonUtils.getRandomArray(imgList, 10);
                break;
            case 9:
                showTime = 140;
                curImgList = CommonUtils.getRandomArray(imgList, 10);
                break;
        }
        // An unmatched type keeps the previous totalTime.
        switch (testType) {
            case "vm_hz": //横向专注
                totalTime = 29;
                break;
            case "vm_vz": //纵向专注
                totalTime = 37;
                break;
            case "vm_h8": //横向八字
            case "vm_v8": //纵向八字
                totalTime = 17;
                break;
        }
    }

    //根据训练类型设置大框的大小
    private void setContentList() {
        // Each case chooses the stop table and sizes both the container and the matching backdrop
        // view. Horizontal paths take their width from baseSpaceWidth and vertical paths take
        // their height from baseSpaceHeight, while the other side is a fixed dimension. The cast
        // requires the container's parent to be a LinearLayout.
        switch (testType) {
            case "vm_hz": //横向专注

                curPoint = hzPoint;
                LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                layoutLp.width = (int) (baseSpaceWidth * 1f);
                layoutLp.height = ResourceHelper.getDimension(R.dimen.dp_540);
                trainVmLayoutHz.setLayoutParams(layoutLp);
                mHzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mZzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams vlp = mHzView.getLayoutParams();
                vlp.width = (int) (baseSpaceWidth * 1f);
                vlp.height = ResourceHelper.getDimension(R.dimen.dp_540);
                mHzView.setLayoutParams(vlp);

                break;
            case "vm_vz": //纵向专注
                curPoint = vzPoint;
                LinearLayout.LayoutParams layoutLp1 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                layoutLp1.width = ResourceHelper.getDimension(R.dimen.dp_840);
                layoutLp1.height = (int) (baseSpaceHeight * 1f);
                trainVmLayoutHz.setLayoutParams(layoutLp1);
                mZzView.setVisibility(View.VISIBLE);
                mH8View.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams vlp1 = mZzView.getLayoutParams();
                vlp1.width = ResourceHelper.getDimension(R.dimen.dp_840);
                vlp1.height = (int) (baseSpaceHeight * 1f);
                mZzView.setLayoutParams(vlp1);
                break;
            case "vm_h8": //横向八字
                curPoint = h8Point;
                LinearLayout.LayoutParams layoutLp2 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                layoutLp2.width = (int) (baseSpaceWidth * 1f);
                layoutLp2.height = ResourceHelper.getDimension(R.dimen.dp_380);
                trainVmLayoutHz.setLayoutParams(layoutLp2);
                mH8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mZ8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams vlp2 = mH8View.getLayoutParams();
                vlp2.width = (int) (baseSpaceWidth * 1f);
                vlp2.height = ResourceHelper.getDimension(R.dimen.dp_380);
                mH8View.setLayoutParams(vlp2);
                break;
            case "vm_v8": //纵向八字
                curPoint = v8Point;
                LinearLayout.LayoutParams layoutLp3 = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                layoutLp3.width = ResourceHelper.getDimension(R.dimen.dp_410);
                layoutLp3.height = (int) (baseSpaceHeight * 1f);
                trainVmLayoutHz.setLayoutParams(layoutLp3);
                mZ8View.setVisibility(View.VISIBLE);
                mZzView.setVisibility(View.GONE);
                mHzView.setVisibility(View.GONE);
                mH8View.setVisibility(View.GONE);
                ViewGroup.LayoutParams vlp3 = mZ8View.getLayoutParams();
                vlp3.width = ResourceHelper.getDimension(R.dimen.dp_410);
                vlp3.height = (int) (baseSpaceHeight * 1f);
                mZ8View.setLayoutParams(vlp3);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending message stops the step loop and any delayed scoring from touching
        // views that are being torn down.
        testHandler.removeCallbacksAndMessages(null);
        testHandler = null;
        // This is the same countdown destroy() that onFinish calls, and it is run here in case the
        // countdown is still running when the view goes away.
        CoundDownUtils.getInstance().destroy();
    }
}
