/*
 * Steps through nine screens driven by the integer mStatus, from 0 to 8: four course images, then
 * four error images, each with its own bundled audio clip, and finally a navigation event. Left
 * and right arrow clicks move the step and call changeView, which plays that step's clip on the
 * shared MediaPlayer and swaps which image is visible. The right arrow stays disabled while a clip
 * plays and is unlocked only by the completion listener or by onStop, so each clip must end before
 * the user can advance. At step 8 the player is released and next posts a MessageEvent chosen by
 * mLearnStatus.
 */
package com.lantenix.learn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class LearnPrepareForTrainFragemnt extends BaseFragment implements LearnActivity.onLearnClassStatus {
    @BindView(R.id.iv_error_1)
    ImageView mIvError1;
    @BindView(R.id.iv_error_2)
    ImageView mIvError2;
    @BindView(R.id.iv_error_3)
    ImageView mIvError3;
    @BindView(R.id.iv_error_4)
    ImageView mIvError4;
    @BindView(R.id.iv_course_1)
    ImageView mIvCourse1;
    @BindView(R.id.iv_course_2)
    ImageView mIvCourse2;
    @BindView(R.id.iv_course_3)
    ImageView mIvCourse3;
    @BindView(R.id.iv_course_4)
    ImageView mIvCourse4;

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    /**
     * Current step, from 0 to 8. Left is disabled at 0, and right stays disabled at 8 because no
     * clip plays there to complete, so clicks cannot move it outside that range.
     */
    private int mStatus;
    //默认为课堂1
    private String mLearnStatus = "1";
    /**
     * One player reused across steps. After each clip it is stopped and reset to idle, so
     * changeView can give it a new data source. It is released only at step 8 or when the view or
     * fragment is destroyed, and changeView recreates it if the field was nulled.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_prepare_train;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mIvCourse1.setVisibility(View.VISIBLE);
        mIvCourse2.setVisibility(View.GONE);
        mIvCourse3.setVisibility(View.GONE);
        mIvCourse4.setVisibility(View.GONE);
        mIvError1.setVisibility(View.GONE);
        mIvError2.setVisibility(View.GONE);
        mIvError3.setVisibility(View.GONE);
        mIvError4.setVisibility(View.GONE);
        // Both arrows start disabled; the completion listener unlocks right once the first clip
        // ends.
        setLeftIsEnable(false);
        setRightIsEnable(false);
        mStatus = 0;
        //播放音乐
        mMediaPlayer = new MediaPlayer();
        //监听音乐播放完成事件
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Stop then reset returns the player to the idle state, which the next changeView
                // needs before it can call setDataSource again.
                if (null != mMediaPlayer) {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                }
                // Right is unlocked after every clip, including the error clips of steps 4 to 7.
                setRightIsEnable(true);
            }
        });
        // With mStatus at 0 this plays the first clip and shows the first course image. The
        // listener is already attached, so the end of that clip unlocks the right arrow.
        changeView();
    }

    /**
     * This only resets playback; release happens in onDestroyView or onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (null != mMediaPlayer) {
            mMediaPlayer.reset();
            // An interrupted clip never completes, so the right arrow is unlocked here.
            setRightIsEnable(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mMediaPlayer) {
            // Releases here as well as in onDestroy. Whichever runs first frees the player and
            // nulls the field, so the other one skips.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mMediaPlayer) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The enabled state set by setLeftIsEnable is the gate: a click on a disabled
                // arrow returns without changing the step.
                if (!mIvLeft.isEnabled()) {
                    return;
                }
                // Going back from step 1 to 0 disables left again. Any backward move disables
                // right until the replayed clip finishes; for example, left from step 5 gives step
                // 4, and cuo1.mp3 must end before right works.
                mStatus--;
                if (mStatus == 0) {
                    setLeftIsEnable(false);
                }
                setRightIsEnable(false);
                changeView();
                break;
            case R.id.iv_right:
                if (!mIvRight.isEnabled()) {
                    return;
                }
                // Every forward move enables left and locks right until the new clip completes.
                // From step 7 this reaches step 8, which plays nothing, so right stays locked
                // there.
                mStatus++;
                setLeftIsEnable(true);
                setRightIsEnable(false);
                changeView();

                break;
            default:
        }
    }

    private void changeView() {
        // Steps 0 to 7 share one pattern: make sure a player exists, stop and reset it if a clip
        // is still playing, load the step's asset file, set the volume, prepare synchronously and
        // start, then update the images. An IOException is only printed, and the images still
        // change.
        switch (mStatus) {
            case 0:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    // A clip can still be playing here when the left arrow is used mid-clip. A
                    // player whose clip finished was already reset by the completion listener, so
                    // only a playing one needs stop and reset.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("P1.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mIvCourse1.setVisibility(View.VISIBLE);
                mIvCourse2.setVisibility(View.GONE);
                mIvCourse3.setVisibility(View.GONE);
                mIvCourse4.setVisibility(View.GONE);
                // Case 0 disables both arrows itself, which also covers returning from step 1 with
                // the left arrow.
                setLeftIsEnable(false);
                setRightIsEnable(false);
                break;
            case 1:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("P2.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mIvCourse1.setVisibility(View.GONE);
                mIvCourse2.setVisibility(View.VISIBLE);
                mIvCourse3.setVisibility(View.GONE);
                mIvCourse4.setVisibility(View.GONE);
                break;
            case 2:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("P3.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mIvCourse1.setVisibility(View.GONE);
                mIvCourse2.setVisibility(View.GONE);
                mIvCourse3.setVisibility(View.VISIBLE);
                mIvCourse4.setVisibility(View.GONE);
                break;
            case 3:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("P4.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    // Step 3 plays at 0.8 volume; the other steps use full volume.
                    mMediaPlayer.setVolume(0.8f, 0.8f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mIvCourse1.setVisibility(View.GONE);
                mIvCourse2.setVisibility(View.GONE);
                mIvCourse3.setVisibility(View.GONE);
                mIvCourse4.setVisibility(View.VISIBLE);
                // Going left from step 4 lands here, so the first error image is hidden again.
                // Each error case likewise hides the other three error images.
                mIvError1.setVisibility(View.GONE);
                mIvError2.setVisibility(View.GONE);
                break;
            case 4:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("cuo1.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Step 4 is reached only from step 3 or step 5, where course images 1 and 2 are
                // already hidden, so only 3 and 4 are hidden here.
                mIvCourse3.setVisibility(View.GONE);
                mIvCourse4.setVisibility(View.GONE);
                mIvError1.setVisibility(View.VISIBLE);
                mIvError2.setVisibility(View.GONE);
                mIvError3.setVisibility(View.GONE);
                mIvError4.setVisibility(View.GONE);
                break;
            case 5:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("cuo2.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Steps 5 to 7 also trigger a SoundPoolUtil sound alongside the MediaPlayer clip;
                // step 4 does not.
                SoundPoolUtil.getInstance().play(SoundPoolUtil.cuoId2);
                mIvError1.setVisibility(View.GONE);
                mIvError2.setVisibility(View.VISIBLE);
                mIvError3.setVisibility(View.GONE);
                mIvError4.setVisibility(View.GONE);
                break;
            case 6:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("cuo3.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SoundPoolUtil.getInstance().play(SoundPoolUtil.cuoId3);
                mIvError1.setVisibility(View.GONE);
                mIvError2.setVisibility(View.GONE);
                mIvError3.setVisibility(View.VISIBLE);
                mIvError4.setVisibility(View.GONE);
                break;
            case 7:
                try {
                    if (null == mMediaPlayer) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    AssetFileDescriptor fd = getActivity().getAssets().openFd("cuo4.mp3");
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    fd.close();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SoundPoolUtil.getInstance().play(SoundPoolUtil.cuoId4);
                mIvError1.setVisibility(View.GONE);
                mIvError2.setVisibility(View.GONE);
                mIvError3.setVisibility(View.GONE);
                mIvError4.setVisibility(View.VISIBLE);
                break;
            case 8:
                // Step 8 plays nothing. The player is stopped if needed, released and nulled
                // before next posts the event, so a return to step 7 makes changeView build a
                // fresh player.
                if (null != mMediaPlayer) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                    }
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                next();
                break;
            default:
        }
    }

    private void next() {
        if (mLearnStatus.equals("1")) {
            EventBus.getDefault().post(new MessageEvent("gotoLearn2"));
        } else {
            EventBus.getDefault().post(new MessageEvent("gotoLearn3"));
        }
    }

    @Override
    public void setLearnClass(String learnclass){
        // Changes only which event next posts at step 8; the current screen and audio are not
        // touched.
        mLearnStatus = learnclass;
    }

    private void setLeftIsEnable(boolean isEnbale) {
        mIvLeft.setEnabled(isEnbale);
        // The drawable is switched together with the enabled flag, so the arrow's look matches
        // whether onClick will accept a click on it.
        if (isEnbale) {
            mIvLeft.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_left_checked));
        } else {
            mIvLeft.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_left_unchecked));
        }
    }

    private void setRightIsEnable(boolean isEnbale) {
        mIvRight.setEnabled(isEnbale);
        if (isEnbale) {
            mIvRight.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_right_checked));
        } else {
            mIvRight.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_right_unchecked));
        }
    }
}
