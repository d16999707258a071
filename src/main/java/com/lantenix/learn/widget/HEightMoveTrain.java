/*
 * Runs one circle-movement training screen by switching between a CircleView animation and a
 * ResultView panel. The constructor binds both views from the root view and turns the level label
 * into an animation duration and a ring radius. startTrain hands these to the CircleView, plays it
 * and starts background music. stopTrain pauses the music and swaps the animation for the result
 * panel. destroy stops everything once and drops the CircleView reference, so it is meant to be
 * the last call.
 */
package com.lantenix.learn.widget;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.CircleView;
import com.lantenix.widget.ResultView;

public class HEightMoveTrain {
    @BindView(R.id.train_ve_iv_circlemove)
    CircleView trainVeIvCircleMove;
    @BindView(R.id.train_ve_resultview)
    ResultView trainVeResultView;

    /**
     * The constructor replaces this default with params before it is read, so it never picks a
     * level on its own.
     */
    private String trainLevel = "一般";
    /**
     * This value and the full dp_200 radius below stay in place when params matches none of the
     * five level labels: 3000 ms and the unscaled dimension.
     */
    private int animDuration = 3000;
    private int ringRadius = ResourceHelper.getDimension(R.dimen.dp_200);
    private boolean isDestroyed = false;

    /**
     * params must not be null, because a switch on a null String throws NullPointerException.
     */
    public HEightMoveTrain(View rootView, String params) {
        ButterKnife.bind(this, rootView);
        trainLevel = params;
        setAnimDuration();
    }

    /**
     * Later cases get shorter durations: 1250, 1250, 1000, 1000 and 700 ms in case order. The
     * radius is the dp_200 dimension multiplied by CommonUtils.divideCompute of the given pair and
     * truncated to int. The last case uses the dimension unchanged.
     */
    private void setAnimDuration() {
        switch (trainLevel) {
            case "菜鸟":
                animDuration = 1250;
                ringRadius = (int) (ResourceHelper.getDimension(R.dimen.dp_200) * CommonUtils.divideCompute(1, 3));
                break;
            case "简单":
                animDuration = 1250;
                ringRadius = (int) (ResourceHelper.getDimension(R.dimen.dp_200) * CommonUtils.divideCompute(1, 2));
                break;
            case "一般":
                animDuration = 1000;
                ringRadius = (int) (ResourceHelper.getDimension(R.dimen.dp_200) * CommonUtils.divideCompute(2, 3));
                break;
            case "困难":
                animDuration = 1000;
                ringRadius = (int) (ResourceHelper.getDimension(R.dimen.dp_200) * CommonUtils.divideCompute(5, 6));
                break;
            case "大神":
                animDuration = 700;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_200);
                break;
        }
    }

    public void startTrain() {
        trainVeResultView.setVisibility(View.GONE);
        trainVeIvCircleMove.setVisibility(View.VISIBLE);
        trainVeIvCircleMove.setDuration(animDuration);
        trainVeIvCircleMove.setRingRadius(ringRadius);
        trainVeIvCircleMove.play();

        SoundPoolUtil.getInstance().playBgMusic();
    }

    /**
     * isTrainFinished picks stop over pause for the circle. In both cases the result panel shows
     * the pause title, with its description and first button hidden.
     */
    public void stopTrain(boolean isTrainFinished) {
        SoundPoolUtil.getInstance().pauseBgMusic();
        trainVeIvCircleMove.setVisibility(View.GONE);
        if (isTrainFinished) {
            trainVeIvCircleMove.stop();
        } else {
            trainVeIvCircleMove.pause();
        }
        trainVeResultView.setVisibility(View.VISIBLE);
        trainVeResultView.setTitle(R.string.train_pause);
        trainVeResultView.setDescTvVisibility(View.GONE);
        trainVeResultView.setBtnOneVisibility(View.GONE);
    }

    public void destroy() {
        // The flag turns a second call into a no-op instead of calling stop on the nulled view.
        if (!isDestroyed) {
            SoundPoolUtil.getInstance().stopBgMusic();
            isDestroyed = true;
            trainVeIvCircleMove.setVisibility(View.GONE);
            trainVeIvCircleMove.stop();
            trainVeIvCircleMove = null;
        }
    }
}
