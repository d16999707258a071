/*
 * Plays one bundled audio clip as soon as the view exists and, when it ends, posts a "gotoLearn4"
 * MessageEvent on the default EventBus to move on. A single MediaPlayer field is shared by view
 * setup, the completion listener and the lifecycle callbacks. Whichever of completion or onDestroy
 * runs first releases the player and nulls the field, and the null checks let the other one skip.
 */
package com.lantenix.learn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class LearnJumpBodyAndMindFragment extends BaseFragment {
    private MediaPlayer mMediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_jump_body;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null!=mMediaPlayer){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer=null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // If the view is created again on the same fragment instance, the earlier player is
            // released before it is replaced.
            if (null != mMediaPlayer) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            AssetFileDescriptor fd = getActivity().getAssets().openFd("learn_jump.mp3");
            mMediaPlayer.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
            // The player keeps its own reference to the descriptor once setDataSource returns, so
            // the asset descriptor can be closed right away.
            fd.close();
            mMediaPlayer.setVolume(0.8f, 0.8f);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (null != mMediaPlayer) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                next();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops without releasing; release is left to onDestroy or to the completion listener.
        if(null!=mMediaPlayer) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void next() {
        EventBus.getDefault().post(new MessageEvent("gotoLearn4"));
    }
}
