/*
 * Runs a visual-tracking drill that moves a randomly chosen picture between fixed positions along
 * one of four tracks, playing a sound at each move. The host sets the track type and level through
 * setViewMoveParams. onViewCreated then creates the handler and calls initView, which sizes the
 * track layout, shows a loading indicator and, when the countdown finishes, reveals the chosen
 * track and calls startTrain. From there two alternating TrainHandler messages walk curTime
 * through curPoint and place the image, until a pause removes both pending messages or the view is
 * destroyed.
 */
package com.lantenix.training;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.H8View;
import com.lantenix.widget.HzView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.Z8View;
import com.lantenix.widget.ZzView;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;

/**
 * 视觉移动
 *
 */
public class ViewMoveTrainFragment extends TrainBaseFragment implements TrainingActivity.OnViewMoveTrain {

    @BindView(R.id.hz_view)
    HzView mHzView;
    @BindView(R.id.h8_view)
    H8View mH8View;
    @BindView(R.id.zz_view)
    ZzView mZzView;
    @BindView(R.id.z8_view)
    Z8View mZ8View;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView mAvLoading;
    @BindView(R.id.train_vm_iv_countdown)
    ImageView trainVmIvCountdown;
    @BindView(R.id.train_vm_resultview)
    ResultView trainVmResultView;
    @BindView(R.id.train_vm_btn_play)
    Button trainVmBtnPlay;
    @BindView(R.id.train_vm_ll_content)
    FrameLayout trainVmLlContent;
    @BindView(R.id.train_vm_layout_hz)
    RelativeLayout trainVmLayoutHz;
    @BindView(R.id.train_vm_btn_back)
    Button trainVmBtnBack;
    @BindView(R.id.train_vm_hz_iv_01)
    ImageView trainVmIv01;

    /**
     * Track key matched in setContentList, showCountDown and the handler's turn-around rule:
     * vm_hz, vm_vz, vm_h8 or vm_v8.
     */
    private String trainType = "vm_hz";

    /**
     * Level key; setViewMoveParams compares it against the same escaped strings to pick speed and
     * picture count.
     */
    private String trainLevel = "\u4e00\u822c";

    /**
     * Usable track area in pixels, computed in initView from the display size; setContentList uses
     * the width for horizontal tracks and the height for vertical ones.
     */
    private int baseSpaceWidth, baseSpaceHeight;

    /**
     * Index of the current row in curPoint, moved by the handler between 0 and curPoint.length -
     * 1.
     */
    private int curTime = 0;

    private boolean isTraining = false;

    /**
     * Milliseconds the picture rests at one position; setViewMoveParams sets it between 350 and
     * 140 by level.
     */
    private int showTime = 500;

    /**
     * True while an hz or vz track is walking back toward index 0.
     */
    private boolean reverse = false;

    /**
     * Pictures to draw from at each step: a random subset of imgList chosen by level, or all of
     * imgList when no level matched before initView.
     */
    private Integer curImgList[];

    private TrainHandler trainHandler;
    /**
     * Drives the drill with two messages: 1 moves curTime to the next index, and 2 shows a new
     * random picture at that index and schedules 1 again after showTime. The fragment is held
     * weakly, so a pending message keeps nothing alive, and a cleared reference ends the loop.
     */
    private static class TrainHandler extends Handler {
        private WeakReference<ViewMoveTrainFragment> mFragment;

        private TrainHandler(ViewMoveTrainFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ViewMoveTrainFragment viewMoveTrainActivity = mFragment.get();
            if (viewMoveTrainActivity == null || msg == null) return;

            switch (msg.what) {
                case 1:
                    // At the last index, the 8-shaped tracks set curTime to -1 so the increment
                    // below wraps it to 0, while hz and vz tracks turn around. With the 8 hzPoint
                    // rows: 6 becomes 7, then at 7 reverse makes it 6, and so on down to 0, where
                    // reverse is cleared and it goes to 1.
                    if (viewMoveTrainActivity.curTime == viewMoveTrainActivity.curPoint.length - 1) {
                        if ("vm_h8".equals(viewMoveTrainActivity.trainType)
                                || "vm_v8".equals(viewMoveTrainActivity.trainType)) {
                            viewMoveTrainActivity.curTime = -1;
                        } else {
                            viewMoveTrainActivity.reverse = true;
                        }
                    } else if (viewMoveTrainActivity.curTime == 0) {
                        if (!"vm_h8".equals(viewMoveTrainActivity.trainType)
                                && !"vm_v8".equals(viewMoveTrainActivity.trainType)) {
                            viewMoveTrainActivity.reverse = false;
                        }
                    }


                    if (viewMoveTrainActivity.reverse) {
                        viewMoveTrainActivity.curTime--;
                    } else {
                        viewMoveTrainActivity.curTime++;
                    }

                    // The new index takes effect only when message 2 arrives 100 ms later, so one
                    // full step lasts showTime plus 100 ms; a showTime of 250 gives 350 ms.
                    viewMoveTrainActivity.trainHandler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2:
                    // The picture and its position change together, and setImgPos also plays the
                    // move sound.
                    viewMoveTrainActivity.trainVmIv01.setImageResource(viewMoveTrainActivity.getRandomImg());
                    viewMoveTrainActivity.setImgPos();

                    viewMoveTrainActivity.trainHandler.sendEmptyMessageDelayed(1, viewMoveTrainActivity.showTime);
                    break;
                default:
                    break;
            }



        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before initView, because the countdown's finish leads to
        // startTrain, which posts to it.
        trainHandler = new TrainHandler(this);
        initView();
    }

    @OnClick({R.id.train_vm_btn_play, R.id.train_vm_btn_back})
    public void onViewClicked(View view) {
        // The play button toggles on isTraining, so the same button both pauses and resumes.
        switch (view.getId()) {
            case R.id.train_vm_btn_play:
                if (isTraining) {
                    pauseTrain();
                } else {
                    resumeTrain();
                }
                break;
            case R.id.train_vm_btn_back:
                back();
                break;
            default:
                break;
        }
    }

    private void initView() {
        // With dp_50 at 50 px and dp_162 at 162 px, a 1920-px-wide display gives 1920 - 100 - 300
        // + 162 = 1682 px of track width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        baseSpaceWidth = display.getWidth() - ResourceHelper.getDimension(R.dimen.dp_50) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);
        baseSpaceHeight = display.getHeight() - ResourceHelper.getDimension(R.dimen.dp_20) * 2 - 300 + ResourceHelper.getDimension(R.dimen.dp_162);

        // setContentList makes the chosen track view visible, but showCountDown, called right
        // after, hides all four until the countdown finishes.
        setContentList();
        // This fallback covers the case where setViewMoveParams never matched a level.
        if (curImgList == null) {
            curImgList = imgList;
        }
        showCountDown();
    }



    /**
     * Hides every track view, the content and the play button, and shows the loading indicator
     * while the countdown runs.
     */
    private void showCountDown() {
        mH8View.setVisibility(View.GONE);
        mZ8View.setVisibility(View.GONE);
        mHzView.setVisibility(View.GONE);
        mZzView.setVisibility(View.GONE);
        trainVmLlContent.setVisibility(View.GONE);

        mAvLoading.setVisibility(View.VISIBLE);
        trainVmBtnPlay.setVisibility(View.GONE);

        CoundDownUtils.getInstance().countDown(2000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();

                mAvLoading.setVisibility(View.GONE);

                trainVmLlContent.setVisibility(View.VISIBLE);
                // A type matching no case leaves every track view hidden, yet the drill still
                // starts.
                switch (trainType) {
                    case "vm_hz":
                        mHzView.setVisibility(View.VISIBLE);
                        break;
                    case "vm_vz":
                        mZzView.setVisibility(View.VISIBLE);
                        break;
                    case "vm_h8":
                        mH8View.setVisibility(View.VISIBLE);
                        break;
                    case "vm_v8":
                        mZ8View.setVisibility(View.VISIBLE);
                        break;
                }
                startTrain();
            }
        });

    }

    /**
     * Starts a fresh run from index 0. The first picture appears at once, and message 1 is first
     * sent after showTime.
     */
    private void startTrain() {
        trainVmResultView.setVisibility(View.GONE);

        isTraining = true;
        curTime = 0;
        trainVmBtnPlay.setVisibility(View.VISIBLE);
        trainVmBtnPlay.setBackgroundResource(R.drawable.img_pause_green);

        trainVmLlContent.setVisibility(View.VISIBLE);
        trainVmIv01.setVisibility(View.VISIBLE);
        trainVmIv01.setImageResource(getRandomImg());
        setImgPos();


        trainHandler.sendEmptyMessageDelayed(1, showTime);
    }

    private void stopTrain() {
        isTraining = false;
        trainVmBtnPlay.setBackgroundResource(R.drawable.img_play_green);
        // Both messages are removed so that no half-finished step fires after the pause.
        trainHandler.removeMessages(1);
        trainHandler.removeMessages(2);
    }

    private void pauseTrain() {
        stopTrain();
        showPauseView();
    }

    /**
     * Continues from the current curTime and picture without a countdown, so the next move comes
     * one showTime after the tap.
     */
    private void resumeTrain() {

        trainVmResultView.setVisibility(View.GONE);

        isTraining = true;
        trainVmBtnPlay.setVisibility(View.VISIBLE);
        trainVmBtnPlay.setBackgroundResource(R.drawable.img_pause_green);



        trainVmLlContent.setVisibility(View.VISIBLE);

        trainHandler.sendEmptyMessageDelayed(1, showTime);

    }

    /**
     * Replaces the track content with the result view titled as a pause until play is tapped
     * again.
     */
    private void showPauseView() {
        trainVmLlContent.setVisibility(View.GONE);
        trainVmResultView.setVisibility(View.VISIBLE);
        trainVmResultView.setTitle(R.string.train_pause);
    }


    /**
     * Ten pictures; the levels in setViewMoveParams draw 5, 6, 7, 8 or 10 of them.
     */
    private Integer imgList[] = {R.drawable.img_vm_01, R.drawable.img_vm_02, R.drawable.img_vm_03, R.drawable.img_vm_04, R.drawable.img_vm_05,
            R.drawable.img_vm_06, R.drawable.img_vm_07, R.drawable.img_vm_08, R.drawable.img_vm_09, R.drawable.img_vm_10};
    /**
     * 0 is returned instead of null because callers pass the result to setImageResource(int), and
     * unboxing a null Integer would throw.
     */
    private Integer getRandomImg() {
        Integer img = CommonUtils.getRandom(curImgList);
        if (img != null) {
            return img;
        } else {
            return 0;
        }
    }

    /**
     * Each row is {left margin, top margin, side code}, with the side codes read by setImgPos. The
     * hz rows alternate between the left and right edges at top margins of 0, 120, 240 and 360 dp.
     */
    private int hzPoint[][] = {
            {0, 0, 0},
            {0, 0, 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_120), 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_120), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_240), 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_240), 1},
            {0, ResourceHelper.getDimension(R.dimen.dp_360), 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_360), 1}
    };

    /**
     * The vz rows alternate between the bottom and top edges at left margins stepping by 180 dp
     * from 0 to 720 dp.
     */
    private int vzPoint[][] = {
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

    /**
     * The h8 rows visit the left side at 300 dp and then 0, and the right side at 300 dp and then
     * 0; the handler wraps this track back to index 0 instead of reversing it.
     */
    private int h8Point[][] = {
            {0, ResourceHelper.getDimension(R.dimen.dp_300), 0},
            {0, 0, 0},
            {0, ResourceHelper.getDimension(R.dimen.dp_300), 1},
            {0, 0, 1}
    };

    /**
     * The v8 rows visit the top at 0 and 330 dp, and the bottom at 0 and 330 dp; this track also
     * wraps instead of reversing.
     */
    private int v8Point[][] = {
            {0, 0, 2},
            {ResourceHelper.getDimension(R.dimen.dp_330), 0, 2},
            {0, 0, 3},
            {ResourceHelper.getDimension(R.dimen.dp_330), 0, 3},
    };

    /**
     * Empty until setContentList assigns one of the four tables.
     */
    private int curPoint[][] = new int[][]{
    };

    // 0 左， 1 右 2 上 3 下
    private void setImgPos() {
        // The cast requires the picture's parent to be a RelativeLayout. Only the left and top
        // margins are set. The opposite alignment rule is removed before the new one is added,
        // because the params are reused and earlier rules would otherwise stay active. For
        // example, row {0, 120 dp, 1} pins the picture to the right edge, 120 dp from the top.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) trainVmIv01.getLayoutParams();
        switch (curPoint[curTime][2]) {
            case 0:
                layoutParams.setMargins(curPoint[curTime][0], curPoint[curTime][1], 0, 0);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case 1:
                layoutParams.setMargins(curPoint[curTime][0], curPoint[curTime][1], 0, 0);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 2:
                layoutParams.setMargins(curPoint[curTime][0], curPoint[curTime][1], 0, 0);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case 3:
                layoutParams.setMargins(curPoint[curTime][0], curPoint[curTime][1], 0, 0);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }

        // Setting the params again makes the view lay itself out at the new position.
        trainVmIv01.setLayoutParams(layoutParams);

        SoundPoolUtil.getInstance().play(SoundPoolUtil.moveId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending message stops the loop before the bound views are released, and
        // the countdown is destroyed so that its finish does not start a drill.
        trainHandler.removeCallbacksAndMessages(null);
        trainHandler = null;
        CoundDownUtils.getInstance().destroy();
    }

    // 设置训练类型和难度
    @Override
    public void setViewMoveParams(String trainType, String trainLevel) {
        this.trainType = trainType;
        // A null level keeps the previous one; an unmatched level leaves showTime and curImgList
        // unchanged.
        if (trainLevel != null) {
            this.trainLevel = trainLevel;
        }

        switch (this.trainLevel) {
            case "\u83dc\u9e1f":
                showTime = 350;
                curImgList = CommonUtils.getRandomArray(imgList, 5);
                break;
            case "\u7b80\u5355":
                showTime = 300;
                curImgList = CommonUtils.getRandomArray(imgList, 6);
                break;
            case "\u4e00\u822c":
                showTime = 250;
                curImgList = CommonUtils.getRandomArray(imgList, 7);
                break;
            case "\u56f0\u96be":
                showTime = 190;
                curImgList = CommonUtils.getRandomArray(imgList, 8);
                break;
            case "\u5927\u795e":
                showTime = 140;
                curImgList = CommonUtils.getRandomArray(imgList, 10);
                break;
        }

        // setContentList touches bound views, so it runs here only once the fragment is resumed;
        // before that, initView applies the new type. The index and direction are reset because
        // the new table may have fewer rows.
        if (isResumed()) {
            setContentList();
            curTime = 0;
            reverse = false;
        }
    }


    /**
     * Points curPoint at the table for trainType and gives trainVmLayoutHz and the matching track
     * view the same size. Horizontal tracks take baseSpaceWidth and a fixed height, and vertical
     * tracks take a fixed width and baseSpaceHeight. The cast requires trainVmLayoutHz's parent to
     * be a LinearLayout.
     */
    private void setContentList() {

        switch (trainType) {
            case "vm_hz":
                // 横向
                curPoint = hzPoint;
                LinearLayout.LayoutParams hzLP = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                hzLP.width = (int) (baseSpaceWidth * 1f);
                hzLP.height = ResourceHelper.getDimension(R.dimen.dp_540);
                trainVmLayoutHz.setLayoutParams(hzLP);
                mHzView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams gridLayoutP = mHzView.getLayoutParams();
                gridLayoutP.width = (int) (baseSpaceWidth * 1f);
                gridLayoutP.height = ResourceHelper.getDimension(R.dimen.dp_540);
                mHzView.setLayoutParams(gridLayoutP);
                break;
            case "vm_vz":
                // 竖向
                curPoint = vzPoint;
                LinearLayout.LayoutParams vzLP = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                vzLP.width = ResourceHelper.getDimension(R.dimen.dp_840);
                vzLP.height = (int) (baseSpaceHeight * 1f);
                trainVmLayoutHz.setLayoutParams(vzLP);
                mZzView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams zzLayoutP = mZzView.getLayoutParams();
                zzLayoutP.width = ResourceHelper.getDimension(R.dimen.dp_840);
                zzLayoutP.height = (int) (baseSpaceHeight * 1f);
                mZzView.setLayoutParams(zzLayoutP);
                break;
            case "vm_h8":
                // 横向
                curPoint = h8Point;
                LinearLayout.LayoutParams hLP = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                hLP.width = (int) (baseSpaceWidth * 1f);
                hLP.height = ResourceHelper.getDimension(R.dimen.dp_380);
                trainVmLayoutHz.setLayoutParams(hLP);
                mH8View.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = mH8View.getLayoutParams();
                layoutParams.width = (int) (baseSpaceWidth * 1f);
                layoutParams.height = ResourceHelper.getDimension(R.dimen.dp_380);
                mH8View.setLayoutParams(layoutParams);
                break;
            case "vm_v8":
                // 竖向
                curPoint = v8Point;
                LinearLayout.LayoutParams v8LP = (LinearLayout.LayoutParams) trainVmLayoutHz.getLayoutParams();
                v8LP.width = ResourceHelper.getDimension(R.dimen.dp_410);
                v8LP.height = (int) (baseSpaceHeight * 1f);
                trainVmLayoutHz.setLayoutParams(v8LP);
                mZ8View.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams v8LayoutP = mZ8View.getLayoutParams();
                v8LayoutP.width = ResourceHelper.getDimension(R.dimen.dp_410);
                v8LayoutP.height = (int) (baseSpaceHeight * 1f);
                mZ8View.setLayoutParams(v8LayoutP);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_viewmove;
    }


}
