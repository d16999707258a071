/*
 * Runs a timed fixation exercise: tapping start hides the intro panel, shows a black dot and a
 * countdown, and loops an audio asset while a three-minute timer runs. When the timer ends, the
 * dot and countdown give way to a four-option question. The first answer shows an attention rating
 * in mTxRight, and three seconds later an EventBus message asks whoever listens to move on.
 * mMediaPlayer and mHandler are shared by the click path, the timer callbacks and onDestroy, which
 * tears both down.
 */
package com.lantenix.learn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.widget.LearnAnswerRagdioGroup;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 实点
 */
public class LearnSolidPointFragment extends BaseFragment {


    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.layout_info_move)
    ConstraintLayout mLayoutInfoZ;
    @BindView(R.id.iv_oval)
    ImageView mIvOval;  //实心黑色点

    @BindView(R.id.question_answer_list)
    LearnAnswerRagdioGroup mTrialAnswerRagdioGroup;   //答题项
    /**
     * Carries the delayed move-on step posted after an answer; it is kept in a field so onDestroy
     * can drop any post still pending.
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.layout_answer)
    ConstraintLayout mLayoutAnswer;
    @BindView(R.id.tv_show_right)
    TextView mTxRight;      //专注力结果
    /**
     * Null whenever no audio is loaded; stopVoice resets it, and the completion listener checks
     * for that.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_solid_point;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending callback, so a three-second move-on posted after
            // an answer cannot fire once the fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        // The countdown helper is a shared singleton, so it is stopped here or it could keep
        // calling back into this fragment's views.
        CoundDownUtils.getInstance().destroy();
        stopVoice();
    }

    @OnClick(R.id.iv_start_train_z)
    public void onClick(View view) {
        init();
    }

    private void init() {
        mLayoutInfoZ.setVisibility(View.GONE);
        mIvOval.setVisibility(View.VISIBLE);
        mTvCountDown.setVisibility(View.VISIBLE);

        //开始播放声音
        try {
            mMediaPlayer = new MediaPlayer();
            // An asset is opened as a descriptor with a start offset and length, and all three are
            // passed on, because the file descriptor alone does not mark where the asset's bytes
            // begin and end.
            final AssetFileDescriptor descriptor = getActivity().getAssets().openFd("learn1.mp3");
            mMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Closing the descriptor is allowed once setDataSource has returned.
            descriptor.close();
            mMediaPlayer.setVolume(0.7f, 0.7f);
            // prepare blocks until the player is ready, so start can follow directly; any
            // IOException lands in the catch below, and the timer still runs without sound.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completion can arrive after stopVoice has released the player and nulled the
                    // field, so that case returns early.
                    if (mMediaPlayer == null) {
                        return;
                    }
                    // After the first full play, the track is restarted and looping is switched
                    // on, so it repeats until stopVoice.
                    mMediaPlayer.start();
                    mMediaPlayer.setLooping(true);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 180500 ms is 180 seconds plus 500 ms, ticking every 1000 ms; each tick shows the time
        // left as minutes and seconds, so 125000 ms left reads 02:05.
        CoundDownUtils.getInstance().countDown(180500, 1000, new CoundDownUtils.OnCountDown() {

            @Override
            public void onTick(long millisUntilFinished) {
                String time = CommonUtils.formatTime(millisUntilFinished, "mm:ss");
                mTvCountDown.setText(time);
            }

            @Override
            public void onFinish() {
                // Timer and sound stop before the views are swapped.
                CoundDownUtils.getInstance().destroy();
                stopVoice();
                mTvCountDown.setText("00:00:00");


                //进行其他操作
                if (getActivity().isDestroyed()) {
                    return;
                }
                mTvCountDown.setVisibility(View.GONE);
                mIvOval.setVisibility(View.GONE);
                mLayoutAnswer.setVisibility(View.VISIBLE);
                // The fixed question from getAnswer is loaded before the listener is attached.
                mTrialAnswerRagdioGroup.setAnswerItem(getAnswer());
                mTrialAnswerRagdioGroup.setOnCheckedListener(new LearnAnswerRagdioGroup.OnCheckedListener() {
                    @Override
                    public void onChecked() {

                        //重复作答无效
                        if (mTrialAnswerRagdioGroup.getIsChecked()) {
                            return;
                        }

                        mTrialAnswerRagdioGroup.checkAnswer();

                        if (mTrialAnswerRagdioGroup.hasAnswered()) {
                            String answer = mTrialAnswerRagdioGroup.getAnswer();
                            // "2", the option getAnswer marks right, reads high; "1" reads medium;
                            // "3" and "4" read poor. Any other value leaves mTxRight hidden.
                            switch (answer) {
                                case "1":
                                    mTxRight.setText("专注力： 中");
                                    mTxRight.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    mTxRight.setText("专注力： 高");
                                    mTxRight.setVisibility(View.VISIBLE);
                                    break;
                                case "3":
                                case "4":
                                    mTxRight.setText("专注力： 差");
                                    mTxRight.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                        // The 3000 ms wait keeps the rating on screen before next switches
                        // screens.
                        if (mHandler != null) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            }, 3000);
                        }

                    }
                });


            }
        });
    }

    /**
     * Can be called more than once: after the first call the player is null and the body is
     * skipped.
     */
    public void stopVoice() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Builds the question in memory: four option texts about how the dot looked, with option "2"
     * recorded as the right answer.
     */
    private QuickReadTestBean.DataBean.ReadBookTestsBean getAnswer() {
        QuickReadTestBean.DataBean.ReadBookTestsBean readBookTestsBean = new QuickReadTestBean.DataBean.ReadBookTestsBean();
        readBookTestsBean.setAnswerA("黑点周围有白光，而且白光不固定");
        readBookTestsBean.setAnswerB("感觉黑点很黑很清晰，就只有这个黑点或者是感觉黑点变大了");
        readBookTestsBean.setAnswerC("黑点变成了两点");
        readBookTestsBean.setAnswerD("黑点变成了其他的颜色");
        readBookTestsBean.setAnswerRight("2");
        return readBookTestsBean;
    }

    private void next() {
        // Posts "gotoLearn5" on the default EventBus; the subscriber decides which screen follows.
        EventBus.getDefault().post(new MessageEvent("gotoLearn5"));
    }
}
