/*
 * Runs a ten-minute break before the next learning step may start. initView compares the current
 * time with the start time stored for mLearnType and either unlocks the next button at once, or
 * locks it and starts the shared CoundDownUtils countdown for the remaining time, which updates
 * the label each tick and unlocks the button on finish. onPause and onStop halt a running
 * countdown, onResume restarts it from the stored start while the button is still locked, and
 * onDestroy destroys it. A click posts "gotoLearn9" only while the button is enabled.
 */
package com.lantenix.learn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;

import org.greenrobot.eventbus.EventBus;

public class LearnClassRecessFragment extends BaseFragment implements LearnActivity.onLearnClassStatus {
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.btn_next)
    ImageView mBtnNext;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_class_rescess;
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        // Only an unlocked button advances to the next step.
        if (mBtnNext.isEnabled())
            EventBus.getDefault().post(new MessageEvent("gotoLearn9"));
    }

    private void initView() {
        long saveTime;
        saveTime = TrainUtils.getOnlineLearnTime(mLearnType);
        long currentTime = System.currentTimeMillis();
        // Integer division truncates to whole minutes: 9 min 59 s elapsed gives 9 and locks the
        // button, 10 min gives 10 and unlocks it. With 9 min elapsed the countdown below runs
        // 600000 - 540000 + 500 = 60500 ms.
        if (((currentTime - saveTime) / 1000 / 60) >= 10)//已满10分钟
        {
            canNext(true);
        } else {
            canNext(false);
            // Runs for the rest of the ten minutes plus 500 ms and ticks every 1000 ms. onFinish unlocks the button.
            CoundDownUtils.getInstance().countDown(10 * 60 * 1000 - (currentTime - saveTime) + 500, 1000, new CoundDownUtils.OnCountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = CommonUtils.formatTime(millisUntilFinished, "mm:ss");
                    Log.d("time", time);
                    mTvCountDown.setText(time);
                }

                @Override
                public void onFinish() {
                    mTvCountDown.setText("00:00");
                    canNext(true);
                }
            });
        }
    }

    /**
     * 是否可继续学习
     */
    private void canNext(boolean isCanNext) {
        // Null check covers calls after the views have been unbound.
        if (mBtnNext != null) {
            mBtnNext.setEnabled(isCanNext);
            if (isCanNext)
                mBtnNext.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_continue_learn));
            else mBtnNext.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_un_continue));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only while still locked and the shared countdown reports stopped; because
        // initView recomputes from the stored start time, time spent away from the screen still
        // counts toward the ten minutes.
        if (mBtnNext != null && !mBtnNext.isEnabled() && CoundDownUtils.getInstance().isStop) {
            initView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (CoundDownUtils.getInstance().isRunning) {
            CoundDownUtils.getInstance().stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (CoundDownUtils.getInstance().isRunning) {
            CoundDownUtils.getInstance().stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy rather than stop, since the fragment will not resume this countdown.
        if (CoundDownUtils.getInstance().isRunning) {
            CoundDownUtils.getInstance().destroy();
        }
    }

    /**
     * Read by initView in onViewCreated, so setLearnClass must run before then to change it from
     * "1".
     */
    private String mLearnType = "1";

    @Override
    public void setLearnClass(String learnClass) {
        mLearnType = learnClass;
    }

}
