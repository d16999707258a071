/*
 * Runs one Schulte grid round inside the testing screen. setSchulteGridParams sets the grid size
 * and the test flag, and must run before onViewCreated, because initView sizes the number list and
 * the adapter from maxNumber. After that, a 3-second countdown animation plays, then startTrain
 * shows the grid and starts the chronometer. The adapter's onFindAll stops the clock and shows the
 * result view, which in test mode also sends the time to SchultePresenter. Restarting loads a new
 * number list into the same adapter and runs the countdown again.
 */
package com.lantenix.testing.view.schultegrid;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.lantenix.testing.view.TestingActivity;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 舒尔特方格
 */

public class TSchulteGridTestFragment extends TrainBaseFragment implements TestingActivity.OnSchulteGridTrain {

    /**
     * The countdown image's background must be an AnimationDrawable, because showCountDown casts
     * it to one.
     */
    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;
    @BindView(R.id.train_sg_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.train_sg_ll_content)
    ConstraintLayout trainSgLlContent;
    @BindView(R.id.train_sg_resultview)
    ResultView trainSgResultView;
    @BindView(R.id.train_sg_btn_back)
    Button trainSgBtnBack;

    @BindView(R.id.trail_constraint_error_hint)
    ConstraintLayout mRootShowError;
    @BindView(R.id.tv_trail_error_number)
    TextView mtvShowNumber;


    @BindView(R.id.train_sg_numberlist)
    RecyclerView trainSgNumberlist;
    //记录是否自测
    private boolean isTest = false;
    /**
     * Numbers for the current round, taken from CommonUtils.getRandomList with bounds 1 to
     * maxNumber and maxNumber items.
     */
    private List<Integer> numberSet;
    private TSchulteGridItemAdapter itemAdapter;
    /**
     * Total cell count, set only by setSchulteGridParams; its square root gives both the grid side
     * and the span count.
     */
    private int maxNumber;

    /**
     * Grid label such as "4X4"; "8X8" also turns on adjustTopForAscent in the adapter.
     */
    private String trainType = "4X4";

    private SchultePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_schultegrid;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before initView, because a finished round in test mode calls
        // it.
        mPresenter = new SchultePresenter();
        initView();
    }

    @OnClick({R.id.train_sg_btn_back, R.id.train_sg_btn_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_sg_btn_back:
                // In test mode, the back button first posts an "updateTopScore" event before
                // leaving.
                if (isTest) {
                    EventBus.getDefault().post(new MessageEvent("updateTopScore"));
                }
                back();
                break;
            case R.id.train_sg_btn_restart:
                reStart();
                break;
        }
    }

    private void initView() {
        trainSgResultView.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int type) {
                trainSgResultView.setVisibility(View.GONE);
                reStart();
            }

            @Override
            public void onClickBtnTwo(int score) {

            }

            @Override
            public void onClickBtnThree() {

            }
        });

        // For "5X5", maxNumber is 25, so (int) Math.sqrt gives 5 for both the adapter's side
        // length and the grid's span count.
        numberSet = CommonUtils.getRandomList(1, maxNumber, maxNumber);
        // The final true sets the adapter's pass flag, so finishing the grid also plays the pass
        // sound.
        itemAdapter = new TSchulteGridItemAdapter(getContext(), R.layout.layout_schultegrid_item, numberSet, (int) Math.sqrt(maxNumber), trainType.equals("8X8"), isTest, true);
        trainSgNumberlist.setLayoutManager(new GridLayoutManager(getContext(), (int) Math.sqrt(maxNumber)));
        trainSgNumberlist.setHasFixedSize(true);
        trainSgNumberlist.setAdapter(itemAdapter);
        itemAdapter.setOnFindAllListener(new TSchulteGridItemAdapter.OnFindAllListener() {
            @Override
            public void onFindAll() {
                stopTrain();
            }

            @Override
            public void onShowError(int number) {

                if (mRootShowError != null) {
                    mRootShowError.setVisibility(View.VISIBLE);
                }

                if (mtvShowNumber!= null) {
                    // Numbers from 1 to 9 get a leading zero, as in the grid cells, so 7 shows as
                    // "07"; larger numbers show as they are.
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
                    // INVISIBLE keeps the hint's space in the layout, while GONE would remove it.
                    mRootShowError.setVisibility(View.INVISIBLE);
                }
            }
        });

        trainSgTvTime.setVisibility(View.VISIBLE);
        showCountDown();


    }

    private void showCountDown() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgBtnBack.setVisibility(View.GONE);
        trainSgIvCountdown.setVisibility(View.VISIBLE);
        // The countdown animation and the timer run side by side; onFinish stops the animation and
        // hides the image.
        AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();
        // A 3000 ms countdown with 1000 ms ticks; the ticks are ignored and only onFinish matters.
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long tick) {

            }

            @Override
            public void onFinish() {
                // The shared countdown singleton is destroyed before the round starts.
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainSgIvCountdown.setVisibility(View.GONE);
                startTrain();
            }
        });
    }

    private void startTrain() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgLlContent.setVisibility(View.VISIBLE);
        trainSgBtnBack.setVisibility(View.VISIBLE);
        mRootShowError.setVisibility(View.INVISIBLE);
        // Setting the base to the current elapsed time starts the displayed time at zero.
        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
        // Read right after setBase, the difference is about 0 ms, which gives 0 minutes and the
        // format "00:%s".
        int timeMin = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
        trainSgTvTime.setFormat("0" + String.valueOf(timeMin) + ":%s");
        trainSgTvTime.start();
    }

    private void reStart() {
        numberSet = CommonUtils.getRandomList(1, maxNumber, maxNumber);
        // The existing adapter gets the new list, so the listener set in initView stays in place.
        itemAdapter.setData(numberSet);
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        showCountDown();
    }

    private void stopTrain() {
        // Any exception from stopping the clock or showing the result is caught and printed, so
        // finishing a round does not crash the screen.
        try {
            trainSgTvTime.stop();
            showPauseView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPauseView() {
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        trainSgResultView.setVisibility(View.VISIBLE);
        if (isTest) {
            // The chronometer's shown text goes through TrainUtils.formatUseTime and is shown in
            // seconds.
            String desc = "用时: " + TrainUtils.formatUseTime(trainSgTvTime.getText().toString()) + "秒";
            trainSgResultView.setTitle("挑战成功");
            trainSgResultView.setDesc(desc);
            // Only test rounds are recorded; the raw chronometer text and the grid label are sent.
            mPresenter.addSchulteGrid(trainSgTvTime.getText().toString(), trainType);
        } else {
            String desc = "用时: " + TrainUtils.formatUseTime(trainSgTvTime.getText().toString()) + "秒";
            trainSgResultView.setTitle(desc);
        }
        // The description line is shown only in test mode; in practice mode the time is put in the
        // title.
        trainSgResultView.setDescTvVisibility(isTest? View.VISIBLE: View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the countdown singleton used by showCountDown when the view goes away.
        CoundDownUtils.getInstance().destroy();
        mPresenter = null;
    }

    @Override
    public void setSchulteGridParams(String trainType, boolean isTest) {
        this.isTest = isTest;
        this.trainType = trainType;
        // A label that matches no case leaves maxNumber unchanged.
        switch (this.trainType){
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
}
