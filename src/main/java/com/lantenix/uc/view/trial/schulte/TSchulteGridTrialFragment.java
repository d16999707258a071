/*
 * Runs the trial Schulte grid: an animated three-second countdown comes first, then a 5-column
 * grid filled from CommonUtils.getRandomList appears and a chronometer starts. The adapter's
 * listener calls showResult on onFindAll and shows or hides the wrong-number hint. showResult
 * stops the clock and shows the time. For a saved trial student it also sends the score through
 * TrailPresenter, and onAddSchulteGrid fills the average and comparison lines from the reply.
 * Restart, hiding and view destruction all stop the shared CoundDownUtils timer, so a pending
 * countdown cannot show the grid later.
 */
package com.lantenix.uc.view.trial.schulte;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.uc.bean.TrailInfoBean;
import com.lantenix.uc.contract.TrailContract;
import com.lantenix.uc.presenter.TrailPresenter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;

import org.greenrobot.eventbus.EventBus;

/**
 * 试学舒尔特方格: a 5X5 number grid; the time (ms) goes to putTrySchulte, which answers the average.
 */
public class TSchulteGridTrialFragment extends TrainBaseFragment implements TrailContract.SchulteView {

    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;
    @BindView(R.id.train_sg_numberlist)
    RecyclerView trainSgNumberlist;
    @BindView(R.id.layout_result_view)
    LinearLayout layoutResultView;
    @BindView(R.id.train_sg_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.train_sg_ll_content)
    ConstraintLayout trainSgLlContent;
    @BindView(R.id.train_sg_btn_back)
    Button trainSgBtnBack;
    @BindView(R.id.trail_constraint_error_hint)
    ConstraintLayout mRootShowError;
    @BindView(R.id.tv_trail_error_number)
    TextView mtvShowNumber;
    @BindView(R.id.tv_name)
    TextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_ping_jun)
    TextView tvPingJun;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Passed as both the range end and the count to getRandomList, in onViewCreated and in reStart
     * alike.
     */
    private static final int MAX_NUMBER = 25;
    private TSchulteGridItemAdapter itemAdapter;
    private TrailPresenter presenter;
    private String score;
    /**
     * Time of the last back press that showed the exit hint; the start value of 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trail_schultegrid;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new TrailPresenter(this);
        itemAdapter = new TSchulteGridItemAdapter(getContext(), R.layout.layout_schultegrid_item, CommonUtils.getRandomList(1, MAX_NUMBER, MAX_NUMBER), 5, false, false, true);
        trainSgNumberlist.setLayoutManager(new GridLayoutManager(getContext(), 5));
        trainSgNumberlist.setHasFixedSize(true);
        trainSgNumberlist.setAdapter(itemAdapter);
        itemAdapter.setOnFindAllListener(new TSchulteGridItemAdapter.OnFindAllListener() {
            @Override
            public void onFindAll() {
                showResult();
            }

            @Override
            public void onShowError(int number) {
                mRootShowError.setVisibility(View.VISIBLE);
                // Pads to two digits: 7 shows as "07" and 12 as "12".
                mtvShowNumber.setText(number < 10 ? "0" + number : String.valueOf(number));
            }

            @Override
            public void onHideError() {
                mRootShowError.setVisibility(View.INVISIBLE);
            }
        });
        showCountDown();
    }

    @OnClick({R.id.train_sg_btn_back, R.id.btn_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_sg_btn_back:
                // Two presses within 2000 ms leave the trial; a press after a longer gap shows the
                // hint again and restarts the window.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showToast("再按一次退出试学");
                    exitTime = System.currentTimeMillis();
                } else {
                    EventBus.getDefault().post(new MessageEvent("gotoTrail"));
                }
                break;
            case R.id.btn_restart:
                reStart();
                break;
        }
    }

    private void showCountDown() {
        layoutResultView.setVisibility(View.GONE);
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        trainSgIvCountdown.setVisibility(View.VISIBLE);
        // The countdown image's background must be an AnimationDrawable, or this cast fails.
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();
        // Only onFinish acts. After 3000 ms it swaps the animation for the grid and starts the
        // chronometer from the current elapsed time, so the clock reads from zero.
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long tick) {
            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainSgIvCountdown.setVisibility(View.GONE);
                trainSgLlContent.setVisibility(View.VISIBLE);
                trainSgTvTime.setBase(SystemClock.elapsedRealtime());
                trainSgTvTime.setFormat("00:%s");
                trainSgTvTime.start();
            }
        });
    }

    private void reStart() {
        // The pending countdown is destroyed before a new one starts, since both would run on the
        // same singleton.
        CoundDownUtils.getInstance().destroy();
        trainSgTvTime.stop();
        itemAdapter.setData(CommonUtils.getRandomList(1, MAX_NUMBER, MAX_NUMBER));
        showCountDown();
    }

    private void showResult() {
        trainSgTvTime.stop();
        // The chronometer's displayed text is what gets scored: formatUseTimeT gives the value
        // sent and compared, and formatUseTime gives the one shown.
        String time = trainSgTvTime.getText().toString();
        score = TrainUtils.formatUseTimeT(time);
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);
        layoutResultView.setVisibility(View.VISIBLE);
        tvScore.setText(TrainUtils.formatUseTime(time) + "秒");
        // Average and comparison stay blank until onAddSchulteGrid answers, and they remain blank
        // when no trial student info is saved.
        tvPingJun.setText("");
        tvRight.setText("");
        TrailInfoBean info = TrainUtils.getTrialStudentInfo();
        // Only a trial student with saved info is scored on the server, as in the trial quick-read.
        if (info != null) {
            tvTitle.setText(String.format("%s的成绩", info.name));
            presenter.addSchulteGrid(TrainUtils.getTrialSchoolCode(), info.school, info.year, info.name, info.phone, score, "5");
        }
    }

    @Override
    public void onAddSchulteGrid(boolean isSuccess, String msg, String averageScore) {
        // A null view field means the view was unbound before the server answered, so the reply is
        // dropped.
        if (tvPingJun == null) return;
        if (!isSuccess) {
            showToast(TextUtils.isEmpty(msg) ? "成绩提交失败" : msg);
            return;
        }
        try {
            float average = Float.parseFloat(averageScore);
            // The average is divided by 1000 for display, so "15230" shows as 平均成绩：15.23秒. A score
            // at or below the average gets the above-average message.
            tvPingJun.setText(String.format("平均成绩：%.2f秒", average / 1000));
            tvRight.setText(Float.parseFloat(score) <= average ? "超过了平均水平" : "低于平均水平，继续加油");
        } catch (Exception e) {
            // If either number fails to parse, the raw average text replaces whatever was set.
            tvPingJun.setText(averageScore);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses the countdown and the clock; showing again does not resume but starts a
        // new grid through reStart.
        if (hidden) {
            CoundDownUtils.getInstance().destroy();
            trainSgTvTime.stop();
        } else {
            reStart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending countdown so its onFinish does not touch views that have been released.
        CoundDownUtils.getInstance().destroy();
    }
}
