/*
 * Runs a timed Schulte grid exercise as one step of a homework flow. setSchulteGridParams must run
 * before the view is created, because initView reads maxNumber, which stays 0 otherwise. Each
 * round starts with a 3-second animated countdown, then the grid appears and a time-limit
 * countdown runs. The adapter reports completion and wrong taps through a listener. After
 * trainNums completed grids the elapsed time is saved and an EventBus message asks for the next
 * question; a timeout or an earlier completion instead shows a result view whose first button
 * reshuffles and restarts.
 */
package com.lantenix.homework.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.stagetest.presenter.SchultePresenter;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.training.schultegrid.SchulteGridItemAdapter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 舒尔特实现类
 */

public class HSchulteGridFragment extends TrainBaseFragment implements HomeworkTrain2Activity.OnSchulteGridTrain {


    @BindView(R.id.schultegird_layout)
    ConstraintLayout schulteGridLayout;
    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;
    @BindView(R.id.train_sg_resultview)
    ResultView trainSgResultView;
    @BindView(R.id.train_sg_numberlist)
    RecyclerView trainSgNumberlist;
    @BindView(R.id.train_sg_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.train_sg_tv_countdown)
    TextView testCountDownTv;
    @BindView(R.id.train_sg_ll_content)
    ConstraintLayout trainSgLlContent;
    @BindView(R.id.train_sg_btn_back)
    Button trainSgBtnBack;
    @BindView(R.id.trail_constraint_error_hint)
    ConstraintLayout mRootShowError;
    @BindView(R.id.tv_trail_error_number)
    TextView mtvShowNumber;

    private SchulteGridItemAdapter itemAdapter;
    private SchultePresenter mPresenter;
    private List<Integer> numberSet;
    private boolean isTest = false;
    /**
     * Only decides the grid size once setSchulteGridParams has mapped it to maxNumber.
     */
    private String trainType = "4X4";
    /**
     * Number of grids that must be completed before the exercise passes.
     */
    private int trainNums = 1;
    /**
     * Held in milliseconds, converted from seconds in setSchulteGridParams.
     */
    private int timelimit;
    /**
     * Reset when each round's pre-countdown ends, so the saved time covers only the last round.
     */
    private long readStartTime;    //记录开始时间
    private long readTime;    //用于记录阅读时间
    /**
     * Counts completed grids toward trainNums and is set back to 0 once they are reached.
     */
    public int rightTimes = 0;//记录正确的次数
    /**
     * Cell count of the grid, always a square such as 16 or 64.
     */
    private int maxNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_schultegrid;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new SchultePresenter();
        initView();
    }

    @OnClick({R.id.train_sg_btn_back, R.id.train_sg_btn_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_sg_btn_back:
                // Notifies subscribers with "updateHomeworkIndex" and then leaves through the base
                // class back().
                EventBus.getDefault().post(new MessageEvent("updateHomeworkIndex"));
                back();
                break;
            case R.id.train_sg_btn_restart:
                reStart();
                break;
            default:
                break;
        }
    }

    private void initView() {
        schulteGridLayout.setVisibility(View.VISIBLE);
        // Only the first result button acts, hiding the result and restarting; showPauseView
        // labels it ACTION_AGAIN.
        trainSgResultView.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int type) {
                trainSgResultView.setVisibility(View.GONE);
                reStart();
            }

            @Override
            public void onClickBtnTwo(int type) {
            }

            @Override
            public void onClickBtnThree() {
            }
        });
        numberSet = CommonUtils.getRandomList(1, maxNumber, maxNumber);
        // (int) Math.sqrt(maxNumber) gives the side length, e.g. 36 cells gives 6 columns.
        itemAdapter = new SchulteGridItemAdapter(getContext(),
                R.layout.layout_schultegrid_item,
                numberSet, ((int) Math.sqrt(maxNumber)), trainType.equals("8X8"), isTest,
                false);
        trainSgNumberlist.setLayoutManager(new GridLayoutManager(getContext(), ((int) Math.sqrt(maxNumber))));
        trainSgNumberlist.setHasFixedSize(true);
        trainSgNumberlist.setAdapter(itemAdapter);
        itemAdapter.setOnFindAllListener(new SchulteGridItemAdapter.OnFindAllListener() {
            @Override
            public void onFindAll() {
                // Stops the time-limit countdown so it cannot also reach onFinish and show the
                // timeout view.
                CoundDownUtils.getInstance().destroy();
                rightTimes += 1;
                // With trainNums 3, the first two completions show the success view and the third
                // saves the time and moves on.
                if (rightTimes == trainNums) {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                    rightTimes = 0;
                    readTime = System.currentTimeMillis() - readStartTime;
                    // Stored in whole seconds under "schulte4" for every grid size; 12999 ms
                    // becomes 12.
                    TrainUtils.saveHomeTime("schulte4",(int)(readTime/1000));
                    schulteGridLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(new MessageEvent("nextHomeworkQuestion"));
                } else {
                    showPauseView(true);
                }
            }

            @Override
            public void onShowError(int number) {
                // The views are null-checked because unbind sets these fields to null.
                if (mRootShowError != null) {
                    mRootShowError.setVisibility(View.VISIBLE);
                }
                if (mtvShowNumber != null) {
                    // Numbers 1 to 9 are zero-padded to two digits, so 7 shows "07"; others show
                    // plainly, so 12 shows "12".
                    if (number == 1) {
                        mtvShowNumber.setText("01");
                    } else if (number == 2) {
                        mtvShowNumber.setText("02");
                    } else if (number == 3) {
                        mtvShowNumber.setText("03");
                    } else if (number == 4) {
                        mtvShowNumber.setText("04");
                    } else if (number == 5) {
                        mtvShowNumber.setText("05");
                    } else if (number == 6) {
                        mtvShowNumber.setText("06");
                    } else if (number == 7) {
                        mtvShowNumber.setText("07");
                    } else if (number == 8) {
                        mtvShowNumber.setText("08");
                    } else if (number == 9) {
                        mtvShowNumber.setText("09");
                    } else {
                        mtvShowNumber.setText(String.valueOf(number));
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
        // Shown only in test mode, though startTrain hides it again.
        trainSgTvTime.setVisibility(isTest ? View.VISIBLE : View.GONE);
        showCountDown();
    }


    private void showCountDown() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgBtnBack.setVisibility(View.GONE);
        trainSgIvCountdown.setVisibility(View.VISIBLE);
        // The cast requires the ImageView's background to be an AnimationDrawable.
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();
        // Runs 3000 ms with 1000 ms ticks; the ticks are ignored because the animation shows the
        // count.
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Clears the finished timer before startTrain reuses the shared singleton.
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainSgIvCountdown.setVisibility(View.GONE);
                startTrain();
                // Taken after startTrain, so the 3-second lead-in is not counted.
                readStartTime = System.currentTimeMillis();
            }
        });

    }

    private void startTrain() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgLlContent.setVisibility(View.VISIBLE);
        trainSgBtnBack.setVisibility(View.VISIBLE);
        trainSgTvTime.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        testCountDownTv.setVisibility(View.VISIBLE);
        // Ticks every 10 ms over timelimit milliseconds so the label can show hundredths.
        CoundDownUtils.getInstance().countDown(timelimit, 10, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = CommonUtils.formatTime(millisUntilFinished, "mm:ss:SSS");
                // Drops the last millisecond digit, e.g. "00:59:990" becomes "00:59:99".
                testCountDownTv.setText(time.substring(0, time.length() - 1));
            }

            @Override
            public void onFinish() {
                testCountDownTv.setText("00:00:00");
                // On timeout rightTimes keeps its count, so earlier completed grids still count
                // toward trainNums.
                showPauseView(false);
            }
        });
    }

    private void reStart() {
        // Reshuffles the same maxNumber cells and hides the grid until the next lead-in countdown
        // ends.
        numberSet = CommonUtils.getRandomList(1, maxNumber, maxNumber);
        itemAdapter.setData(numberSet);
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        showCountDown();
    }

    private void showPauseView(boolean isSucceed) {
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        trainSgResultView.setVisibility(View.VISIBLE);
        // isSucceed chooses between the success title and the timeout title.
        trainSgResultView.setTitle(isSucceed ? "挑战成功" : "已超时");
        trainSgResultView.setBtnOneAction(ResultView.ACTION_AGAIN);
        trainSgResultView.setDescTvVisibility(View.GONE);
    }


    @Override
    public void setSchulteGridParams(String trainType, int timelimit, int tranNum, boolean isTest) {
        this.trainType = trainType;
        // Converts seconds to milliseconds, with 0 meaning a 60 s default; 90 becomes 90000.
        this.timelimit = timelimit == 0 ? 60 * 1000 : timelimit * 1000;
        this.trainNums = tranNum;
        this.isTest = isTest;
        // An unlisted trainType leaves maxNumber at its previous value, which is 0 on first use.
        switch (this.trainType) {
            case "4X4":
                maxNumber = 16;
                break;
            case "5X5":
                maxNumber = 25;
                break;
            case "6X6":
                maxNumber = 36;
                break;
            case "7X7":
                maxNumber = 49;
                break;
            case "8X8":
                maxNumber = 64;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is a shared singleton, so it is stopped here to keep its callbacks off
        // this fragment's views.
        CoundDownUtils.getInstance().destroy();
        mPresenter = null;
    }
}
