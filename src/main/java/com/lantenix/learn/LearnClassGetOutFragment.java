/*
 * Shows the end-of-class screen: it plays a bundled sound once, then picks a message and button
 * image by whether all four learning steps for learnNumber are recorded as done. setLearnClass
 * must run before the view is created for any class other than the default "1", because
 * onViewCreated reads learnNumber. Tapping the button releases the player and either posts
 * "gotoLearn12" when everything is done, or posts "updateLearnMessage" and closes the activity
 * with a fade.
 */
package com.lantenix.learn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class LearnClassGetOutFragment extends BaseFragment implements
        LearnActivity.onLearnClassStatus,
        LearnContract.LearnPutView {
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.iv_btn_end)
    ImageView mIvBtn;
    private String learnNumber = "1";

    private int mStatus = 0;//1 表示作业完成 0表示作业未完成

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An IOException from opening the asset, setting the source or preparing is only printed;
        // the text and button below are still set.
        try {
            mMediaPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getActivity().getAssets().openFd("learn_class_end.mp3");
            try {
                mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor is no longer needed once setDataSource has read it, and the
                // finally closes it even if that call throws.
                afd.close();
            }
            mMediaPlayer.setVolume(1, 1);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // All four checks must be true for mStatus 1; if any one is false, for example the class
        // test, the homework prompt and end image are shown.
        if (TrainUtils.getLearnViewMove(learnNumber) && TrainUtils.getLearnExtend(learnNumber) &&
                TrainUtils.getLearnShuerte(learnNumber) && TrainUtils.getLearnClassTest(learnNumber)) {
            mStatus = 1;
            mTvInfo.setText(ResourceHelper.getString(R.string.learn_assess));
            mIvBtn.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_class_ke_cheng));
        } else {
            mStatus = 0;
            mTvInfo.setText(ResourceHelper.getString(R.string.learn_do_homework));
            mIvBtn.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_class_end));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_class_out;
    }

    @OnClick(R.id.iv_btn_end)
    public void onClick(View view) {
        // Nulled after release so onDestroy does not stop an already released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mStatus == 1) {
            //表示已完成所有的课程
            EventBus.getDefault().post(new MessageEvent("gotoLearn12"));
        } else {
            EventBus.getDefault().post(new MessageEvent("updateLearnMessage"));
            // getActivity is null once the fragment is detached; then only the event is posted.
            if (getActivity() != null) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        }

    }

    @Override
    public void setLearnClass(String learnClass) {
        learnNumber = learnClass;
    }

    @Override
    public void onPutLearnInfo(boolean isSuccess, String msg) {

    }

    private void uploadLearnClassStatus() {
        LearnPresenter learnPresenter = new LearnPresenter(this);
        learnPresenter.putLearnInfo(learnNumber, "2", "2", "2", "2", "2");
    }


    private MediaPlayer mMediaPlayer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
