/*
 * Runs one Schulte-grid learning step: an intro image gives way to an info panel, then each round
 * shuffles numbers into a square grid, plays a three-second countdown animation, and starts a
 * chronometer alongside a time-limited countdown. setLearnClass sets the level, time limit and
 * grid size, and must run before the start button is pressed for those values to apply. The
 * adapter reports a finished grid or errors through callbacks, and the shared CoundDownUtils
 * singleton reports a timeout; both paths end in showPauseView, which counts rounds and successes.
 * Rounds repeat through ResultView's first button until three successes or six rounds, when the
 * second button saves or uploads the outcome and posts an event to move on.
 */
package com.lantenix.learn;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.learn.contract.LearnContract;
import com.lantenix.learn.presenter.LearnPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.view.trial.schulte.TSchulteGridItemAdapter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.RecyclerSpace;
import com.lantenix.widget.ResultView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 学习流程舒尔特
 */
public class LearnShuErTeFragment extends BaseFragment implements LearnActivity.onLearnClassStatus,
        LearnContract.LearnPutView {

    @BindView(R.id.iv_shuer)
    ImageView mIvShuer;
    @BindView(R.id.layout_info)
    ConstraintLayout mLayoutInfo;

    @BindView(R.id.tv_info)
    TextView mTvInfo;

    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;

    @BindView(R.id.train_sg_numberlist)
    RecyclerView trainSgNumberlist;

    @BindView(R.id.train_sg_tv_countdown)
    TextView testCountDownTv;

    @BindView(R.id.train_sg_resultview)
    ResultView trainSgResultView;

    @BindView(R.id.train_sg_ll_content)
    ConstraintLayout trainSgLlContent;//内容

    @BindView(R.id.trail_constraint_error_hint)
    ConstraintLayout mRootShowError;

    @BindView(R.id.tv_trail_error_number)
    TextView mtvShowNumber;

    @BindView(R.id.train_sg_tv_time)
    CustomChronometer trainSgTvTime;
    /**
     * Runs the delayed switch from intro image to info panel; its pending callbacks are cleared in
     * onDestroy.
     */
    private Handler mHandler = new Handler();
    private TSchulteGridItemAdapter itemAdapter;
    private List<Integer> numberSet;
    /**
     * Passed to the adapter as a 5X5 flag; setLearnClass keeps it matching maxNumber.
     */
    private String trainType = "5X5";
    private String trainLevel = "1";
    /**
     * Must be a perfect square, since the column count is its square root (16 gives 4 columns, 25
     * gives 5).
     */
    private int maxNumber = 25;//最大数字
    /**
     * Round time limit in milliseconds; stays 0 unless setLearnClass receives one of the levels 1
     * to 8.
     */
    private int timelimit;
    /**
     * Only decides which sound plays on a finished grid; the pass checks in showPauseView use the
     * literal 3.
     */
    private int trainNums = 3;
    /**
     * Finished grids across all rounds; nothing in this class resets it.
     */
    public int rightTimes = 0;
    /**
     * Rounds ended by either a finished grid or a timeout, incremented at the top of
     * showPauseView.
     */
    private int doTimes = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_shu_er_te;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @OnClick({R.id.iv_btn_start_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_start_learn:
                mLayoutInfo.setVisibility(View.GONE);
                start();
                break;
        }
    }

    private void initView() {
        SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearnShuId);
        // The text follows maxNumber as it is when the view is created, so a 4x4 level shows the
        // 4x4 text only if setLearnClass ran before onViewCreated.
        if (maxNumber == 25) {
            mTvInfo.setText(ResourceHelper.getString(R.string.learn_shuerte_info_5));
        } else {
            mTvInfo.setText(ResourceHelper.getString(R.string.learn_shuerte_info_4));
        }
        // After five seconds the intro image is hidden and the info panel holding the start button
        // appears.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvShuer.setVisibility(View.GONE);
                    mLayoutInfo.setVisibility(View.VISIBLE);
                }
            }, 5000);
        }
        // Button one always restarts a round whatever its action; showPauseView sets
        // ACTION_NEXT_LEVEL on button two every time it shows that button.
        trainSgResultView.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int action) {
                trainSgResultView.setVisibility(View.GONE);
                reStart();

            }

            @Override
            public void onClickBtnTwo(int action) {
                // Six or more rounds with fewer than three successes is uploaded as a failure, any
                // other outcome is saved as passed; in both cases the learn time is saved and the
                // gotoLearn8 event is posted.
                if (action == ResultView.ACTION_NEXT_LEVEL) {
                    //过关
                    if (doTimes >= 6 && rightTimes < 3) {
                        uploadViewExtendFailed();
                    } else {
                        TrainUtils.saveLearnShuerte(trainLevel, true);
                    }
                    TrainUtils.saveOnlineLearnTime(trainLevel, System.currentTimeMillis());
                    EventBus.getDefault().post(new MessageEvent("gotoLearn8"));
                }
            }

            @Override
            public void onClickBtnThree() {

            }
        });
    }

    /**
     * 开始训练
     */
    private void start() {
        // A fresh random list from CommonUtils fills the grid; reStart refills it the same way for
        // later rounds.
        numberSet = CommonUtils.getRandomList(1, maxNumber, maxNumber);
        itemAdapter = new TSchulteGridItemAdapter(getContext(), R.layout.layout_schultegrid_item,
                numberSet, (int) Math.sqrt(maxNumber), trainType.equals("5X5"),
                true, true);
        // The span equals the adapter's column count so the numbers form a square.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), (int) Math.sqrt(maxNumber));
        trainSgNumberlist.setLayoutManager(gridLayoutManager);
        trainSgNumberlist.setHasFixedSize(true);
        // Added only in start; each addItemDecoration call adds one more decoration, which is why
        // reStart reuses this setup instead of calling start again.
        trainSgNumberlist.addItemDecoration(new RecyclerSpace(3, ResourceHelper.getColor(R.color.white_60), 1));
        trainSgNumberlist.setAdapter(itemAdapter);
        itemAdapter.setOnFindAllListener(new TSchulteGridItemAdapter.OnFindAllListener() {
            // Stopping the chronometer and destroying the shared countdown first keeps the timeout
            // from also ending this round. The pass sound plays when this success is the third,
            // e.g. rightTimes going from 2 to 3.
            @Override
            public void onFindAll() {
                trainSgTvTime.stop();
                CoundDownUtils.getInstance().destroy();
                rightTimes++;
                if (rightTimes == trainNums) {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.newRightId);
                }
                showPauseView(true);
            }

            // Shows the error overlay with num padded to two digits for 1 to 9 (3 shows as 03); 0,
            // negatives and values of 10 or more are shown as plain numbers.
            @Override
            public void onShowError(int num) {
                if (mRootShowError != null) {
                    mRootShowError.setVisibility(View.VISIBLE);
                }
                if (mtvShowNumber != null) {
                    if (num == 1) {
                        mtvShowNumber.setText("01");
                    } else if (num == 2) {
                        mtvShowNumber.setText("02");
                    } else if (num == 3) {
                        mtvShowNumber.setText("03");
                    } else if (num == 4) {
                        mtvShowNumber.setText("04");
                    } else if (num == 5) {
                        mtvShowNumber.setText("05");
                    } else if (num == 6) {
                        mtvShowNumber.setText("06");
                    } else if (num == 7) {
                        mtvShowNumber.setText("07");
                    } else if (num == 8) {
                        mtvShowNumber.setText("08");
                    } else if (num == 9) {
                        mtvShowNumber.setText("09");
                    } else {
                        mtvShowNumber.setText(String.valueOf(num));
                    }

                }
            }

            @Override
            public void onHideError() {
                if (mRootShowError != null) {
                    mRootShowError.setVisibility(View.INVISIBLE);
                }
            }
        });
        showCountDown();
    }

    /**
     * The countdown image's background must be an AnimationDrawable, or the cast throws.
     */
    private void showCountDown() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgIvCountdown.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();
        CoundDownUtils.getInstance().countDown(3000L, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Destroying the singleton here frees it for the time-limit countdown that
                // startTrain starts next.
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainSgIvCountdown.setVisibility(View.GONE);
                startTrain();
            }
        });
    }

    /**
     * 开始
     */
    private void startTrain() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgLlContent.setVisibility(View.VISIBLE);

        mRootShowError.setVisibility(View.INVISIBLE);
        // Resetting the base makes the chronometer count from zero each round.
        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
        // Read right after setBase, so these elapsed minutes come out 0 and the format becomes
        // 00:%s.
        int hour = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
        trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");
        trainSgTvTime.start();


        testCountDownTv.setVisibility(View.VISIBLE);
        // Ticks every 10 ms; with 11990 ms left the format gives 00:11:990 and dropping the last
        // character shows 00:11:99.
        CoundDownUtils.getInstance().countDown(timelimit,
                10, new CoundDownUtils.OnCountDown() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String time = CommonUtils.formatTime(millisUntilFinished, "mm:ss:SSS");
                        testCountDownTv.setText(time.substring(0, time.length() - 1));
                    }

                    // Timeout: the display is pinned to zero and the round ends as a failure.
                    @Override
                    public void onFinish() {
                        testCountDownTv.setText("00:00:00");
                        trainSgTvTime.stop();
                        SoundPoolUtil.getInstance().play(SoundPoolUtil.wrongId);
                        showPauseView(false);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending callback keeps the delayed intro switch from touching views after
        // the fragment is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /*****************上传错题*****************************/
    private void uploadViewExtendFailed() {
        // This fragment is the presenter's view, so the reply arrives in onPutLearnInfo.
        LearnPresenter presenter = new LearnPresenter(this);
        presenter.putLearnInfo(trainLevel, "1", "2", "2", "0", "2");
    }


    /**
     * 重新开始
     */
    private void reStart() {
        // Swaps new numbers into the existing adapter, keeping the grid setup from start, then
        // reruns the pre-round countdown.
        numberSet = CommonUtils.getRandomList(1, maxNumber, maxNumber);
        itemAdapter.setData(numberSet);
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        showCountDown();
    }

    /**
     * With six or more rounds the title is pass or fail by whether rightTimes reached 3; before
     * that, three successes already pass. Both cases show only button two. Otherwise the round's
     * own result is shown with a retry button. Example: success, success, timeout, success gives
     * doTimes 4 and rightTimes 3, so the pass screen shows after round four.
     */
    private void showPauseView(boolean isRight) {
        doTimes++;
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        trainSgResultView.setVisibility(View.VISIBLE);
        trainSgResultView.setDescTvVisibility(View.GONE);
        if (doTimes >= 6) {
            if (rightTimes >= 3) {
                trainSgResultView.setTitle("过关成功");
                trainSgResultView.setDescTvVisibility(View.GONE);

                trainSgResultView.setBtnOneVisibility(View.GONE);
                trainSgResultView.setBtnTwoVisibility(View.VISIBLE);
                trainSgResultView.setBtnThreeVisibility(View.GONE);
                trainSgResultView.setBtnTwoAction(ResultView.ACTION_NEXT_LEVEL);
            } else {
                trainSgResultView.setTitle("过关失败");
                trainSgResultView.setDescTvVisibility(View.GONE);
                trainSgResultView.setBtnOneVisibility(View.GONE);
                trainSgResultView.setBtnThreeVisibility(View.GONE);
                trainSgResultView.setBtnTwoVisibility(View.VISIBLE);
                trainSgResultView.setBtnTwoAction(ResultView.ACTION_NEXT_LEVEL);
            }
        } else if (rightTimes >= 3) {
            trainSgResultView.setTitle("过关成功");
            trainSgResultView.setBtnOneVisibility(View.GONE);
            trainSgResultView.setBtnThreeVisibility(View.GONE);
            trainSgResultView.setBtnTwoVisibility(View.VISIBLE);
            trainSgResultView.setDescTvVisibility(View.GONE);
            trainSgResultView.setBtnTwoAction(ResultView.ACTION_NEXT_LEVEL);
        } else {
            if (isRight) {
                // The used time is read back from the chronometer's displayed text.
                String time = "用时: " + TrainUtils.formatUseTime(trainSgTvTime.getText().toString()) + "秒";
                trainSgResultView.setTitle("挑战成功");
                trainSgResultView.setDesc(time);
                trainSgResultView.setDescTvVisibility(View.VISIBLE);
            } else {
                trainSgResultView.setTitle("已超时");
                trainSgResultView.setDescTvVisibility(View.GONE);
            }
            trainSgResultView.setBtnOneVisibility(View.VISIBLE);
            trainSgResultView.setBtnTwoVisibility(View.GONE);
            trainSgResultView.setBtnThreeVisibility(View.GONE);
            trainSgResultView.setBtnOneAction(ResultView.ACTION_AGAIN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops sounds and the shared countdown so no tick or finish callback reaches the views
        // once they are gone.
        SoundPoolUtil.getInstance().stop();
        CoundDownUtils.getInstance().destroy();
    }

    /**
     * Levels 1 to 4 use a 4x4 grid with 12, 11, 10 and 9 seconds; levels 5 to 8 use 5x5 with 28,
     * 26, 24 and 22 seconds. Any other level is stored but keeps the previous limit, grid size and
     * type.
     */
    @Override
    public void setLearnClass(String trainLevel) {
        this.trainLevel = trainLevel;
        switch (this.trainLevel) {
            case "1":
                timelimit = 12000;
                maxNumber = 16;
                this.trainType = "4X4";
                break;
            case "2":
                timelimit = 11000;
                maxNumber = 16;
                this.trainType = "4X4";
                break;
            case "3":
                timelimit = 10000;
                maxNumber = 16;
                this.trainType = "4X4";
                break;
            case "4":
                timelimit = 9000;
                maxNumber = 16;
                this.trainType = "4X4";
                break;
            case "5":
                timelimit = 28000;
                maxNumber = 25;
                this.trainType = "5X5";
                break;
            case "6":
                timelimit = 26000;
                maxNumber = 25;
                this.trainType = "5X5";
                break;
            case "7":
                timelimit = 24000;
                maxNumber = 25;
                this.trainType = "5X5";
                break;
            case "8":
                timelimit = 22000;
                maxNumber = 25;
                this.trainType = "5X5";
                break;
        }
    }

    /**
     * The upload reply does not change the screen.
     */
    @Override
    public void onPutLearnInfo(boolean success, String msg) {

    }
}
